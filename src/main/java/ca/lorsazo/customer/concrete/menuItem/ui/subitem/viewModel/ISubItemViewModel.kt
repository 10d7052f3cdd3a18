/*
 * Abstract ViewModel contract: the UI collects the exposed flows and calls the event methods, and
 * implementations respond by emitting new values into those flows. Every flow is declared as a
 * mutable type, so any holder of the ViewModel can emit into them, not just read them.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.subitem.viewModel

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ISubItemViewModel: ViewModel(){
    abstract val saveButtonStateFlow: MutableSharedFlow<Pair<Boolean, SaveButtonState>>
    abstract val selectedTab: MutableSharedFlow<Pair<Int, Boolean>>
    abstract val menuOptionsFlow: MutableStatefulFlow<List<MenuItemsAdapter>>
    abstract val menuSubOptionNameFlow: MutableSharedFlow<String?>
    abstract val navigateUp: MutableStateFlow<Event<Boolean>>
    abstract val selectedItemPosition: MutableSharedFlow<Int>
    abstract val categoriesFlow: MutableStateFlow<MenuCategories?>
    abstract fun onTabSelected(categoryId: String)
    /**
     * This method suspends, so callers need a coroutine; the flag tells an implementation whether
     * the add-to-cart action triggered this update.
     */
    abstract suspend fun updateData(calledFromAddCartButtonClick: Boolean)
    abstract fun onAddToCartClicked()
    abstract fun onScroll(position: Int)
}
