/*
 * Declares what the menu categories screen's view model must provide: the actions the screen calls
 * (scroll, tab selection, add to cart, fetch, save) and the mutable flows it observes for header,
 * categories, list rows, selection, scroll and motion layout state.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuHeader
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenSummary
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class IMenuItemCategoriesViewModel: ViewModel() {
    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance and outlives any single
         * view model.
         */
        var addToCartClicked = false
        const val FIRST_SCREEN_NESTING_INDEX = 1
    }

    abstract fun checkForCartWipeRequired()
    abstract fun onAddToCartClicked(callback: () -> Unit)
    abstract fun onScroll(position: Int)
    abstract fun onTabSelected(categoryName: String)
    abstract fun saveMotionLayoutProgressAndState(progress: Float, collapsedState: Int)
    abstract val saveButtonStateFlow: MutableSharedFlow<Pair<Boolean, SaveButtonState>>
    /**
     * One of Create, UpdateItem or AddItem; only the last two carry a cartId.
     */
    abstract val flowState: MenuItemCategoriesState

    abstract val navigateUp: MutableStateFlow<Event<Boolean>>
    /**
     * Must be called from a coroutine, and null is an allowed result.
     */
    abstract suspend fun updateData(calledFromAddCartButtonClick: Boolean): MenuScreenSummary?
    abstract val headerFlow: MutableStateFlow<MenuHeader?>
    abstract fun fetchItem()
    abstract fun saveItem()
    abstract val categoriesFlow: MutableStateFlow<MenuCategories?>
    abstract val categoryListDataFlow: MutableStatefulFlow<List<MenuItemsAdapter>>
    abstract val selectedTab: MutableSharedFlow<Pair<Int, Boolean>>
    abstract val selectedItemPosition: MutableSharedFlow<Int>
    /**
     * Same Float and Int shape as the arguments of saveMotionLayoutProgressAndState.
     */
    abstract val motionLayoutProgress: MutableStateFlow<Pair<Float, Int>>
    abstract val recyclerViewPosition: MutableStateFlow<Int>
}
