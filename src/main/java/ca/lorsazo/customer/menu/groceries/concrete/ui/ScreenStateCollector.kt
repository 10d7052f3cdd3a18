/*
 * Maps each screen State emission onto the fragment's list, loading and error views. Error is
 * converted with toGroceriesErrorState before being shown, Loading swaps the list for the loading
 * view, and Completed and Created change nothing.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.menu.groceries.concrete.extensions.toGroceriesErrorState
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.GroceriesScreenState
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateCollector(private val fragment: GroceriesMenuFragment) :
    FlowCollector<State<GroceriesScreenState>> {
    override suspend fun emit(value: State<GroceriesScreenState>) {
        when (value) {
            is State.Completed, is State.Created -> {
            } // don't do anything
            is State.Error -> fragment.showErrorUIAndHideList(toGroceriesErrorState(value.error))
            is State.Loading -> fragment.showLoadingAndHideList()
            is State.Success -> {
                // On Success the list is shown first. Then the data goes to onSuccess, and the
                // whole State, not just its data, goes to setBottomSheetCategories.
                fragment.showListAndHideErrorUI()
                fragment.onSuccess(value.data)
                fragment.setBottomSheetCategories(value)
            }
        }
    }

}
