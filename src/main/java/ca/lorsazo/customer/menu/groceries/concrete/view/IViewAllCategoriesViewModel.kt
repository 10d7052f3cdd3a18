/*
 * Declares the contract for the view-all-categories screen: a stateful flow holding breadcrumbs
 * and category titles, plus a LiveData of Event-wrapped clicks. Three click handlers, each with or
 * without a category id, feed that LiveData, and updateState pushes new lists.
 */
package ca.lorsazo.customer.menu.groceries.concrete.view

import androidx.lifecycle.MutableLiveData
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesCurrentScreenInformation
import ca.lorsazo.customer.menu.groceries.concrete.ui.categories.ViewAllCategoriesTitle
import androidx.lifecycle.ViewModel

abstract class IViewAllCategoriesViewModel : ViewModel() {

    abstract val categoriesFlow: MutableStatefulFlow<ViewAllCategoriesState>
    abstract val categoryClickedEvent: MutableLiveData<Event<ViewAllCategoriesClick>>

    abstract fun onSubCategoryClicked(categoryId: String)
    abstract fun onBreadCrumbClicked(categoryId: String)
    abstract fun onCategoriesTitleRootClicked()
    /**
     * Callers pass the full breadcrumb trail and category list together. Implementations decide
     * how these reach categoriesFlow.
     */
    abstract fun updateState(
        breadcrumbs: List<GroceriesCurrentScreenInformation>,
        categories: List<ViewAllCategoriesTitle>,
    )

}
