/*
 * Turns incoming breadcrumb and category lists into a Success state on categoriesFlow, and turns
 * taps into Event-wrapped ViewAllCategoriesClick values on categoryClickedEvent. Subcategory and
 * breadcrumb taps forward the given id directly. A root-title tap reads the current state and
 * reuses the first breadcrumb's id, so it does nothing until updateState has emitted at least
 * once.
 */
package ca.lorsazo.customer.menu.groceries.concrete.view

import androidx.lifecycle.MutableLiveData
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesCurrentScreenInformation
import ca.lorsazo.customer.menu.groceries.concrete.ui.categories.ViewAllCategoriesTitle

class ViewAllCategoriesViewModel : IViewAllCategoriesViewModel() {

    override val categoriesFlow: MutableStatefulFlow<ViewAllCategoriesState> =
        MutableStatefulFlow()
    override val categoryClickedEvent: MutableLiveData<Event<ViewAllCategoriesClick>> = MutableLiveData()

    private fun handleSuccess(
        breadcrumbs: List<GroceriesCurrentScreenInformation>,
        categories: List<ViewAllCategoriesTitle>
    ) {
        categoriesFlow.emitSuccess(ViewAllCategoriesState(breadcrumbs, categories))
    }

    override fun onSubCategoryClicked(categoryId: String) {
        // Assigning value on MutableLiveData must happen on the main thread, so these handlers
        // expect UI-thread callers.
        categoryClickedEvent.value = Event(ViewAllCategoriesClick(categoryId, ViewAllCategoriesClickSource.CATEGORIES_LIST))
    }

    override fun onBreadCrumbClicked(categoryId: String) {
        categoryClickedEvent.value = Event(ViewAllCategoriesClick(categoryId, ViewAllCategoriesClickSource.BREADCRUMBS))
    }

    override fun onCategoriesTitleRootClicked() {
        // Only Success carries data, so any other state makes the tap a no-op.
        when (val flow = categoriesFlow.currentState) {
            is State.Error -> {}
            is State.Completed -> {}
            is State.Created -> {}
            is State.Loading -> {}
            is State.Success -> {
                // The first breadcrumb is treated as the root, and an empty trail emits nothing.
                // For example, breadcrumbs [A, B] send A's id tagged BREADCRUMBS.
                flow.data.breadcrumbs.firstOrNull()?.let { model ->
                    categoryClickedEvent.value = Event(ViewAllCategoriesClick(model.categoryId, ViewAllCategoriesClickSource.BREADCRUMBS))
                }
            }

        }
    }

    override fun updateState(
        breadcrumbs: List<GroceriesCurrentScreenInformation>,
        categories: List<ViewAllCategoriesTitle>
    ) {
        handleSuccess(breadcrumbs, categories)
    }

}
