/*
 * Drives the menu screen from the item-list State flow. Success hands the adapter list to the
 * fragment, loading shows the progress bar, an error hides it and may open a fetch-error dialog,
 * and any other state only hides it. Every emission first sets the fragment's updateViewState
 * flag, which TabEventsScrollCollector reads to skip tab updates.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import android.view.View
import androidx.navigation.fragment.findNavController
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.sharedui.ui.handleMenuV2CartError
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.helpers.fragments.isOnTopOfStack
import ca.lorsazo.customer.kotlin.State
import kotlinx.coroutines.flow.FlowCollector

internal class DataFlowCollector(private val menuFragment: MenuFragment) :
    FlowCollector<State<List<MenuItemsAdapter>>> {
    override suspend fun emit(value: State<List<MenuItemsAdapter>>) {
        menuFragment.updateViewState = true
        when (value) {
            is State.Success -> {
                menuFragment.handleAdapterData(value.data)
            }
            is State.Loading -> {
                menuFragment.binding.progressBar.visibility = View.VISIBLE
            }
            is State.Error -> {
                menuFragment.binding.progressBar.visibility = View.GONE
                // The error dialog is skipped while showingDialog is true. The callback below
                // stores the Boolean that handleMenuV2CartError reports into showingDialog.
                if (!menuFragment.showingDialog) {
                    menuFragment.handleMenuV2CartError(
                        CartError.FetchMenuItemError(value.error.cause),
                        {
                            // Pops back only if this fragment is still the top of the back stack.
                            if (menuFragment.isOnTopOfStack()) {
                                menuFragment.findNavController().popBackStack()
                            }
                        },
                        {
                            menuFragment.showingDialog = it
                        },
                        menuFragment.cartStateHandler
                    )
                }
            }
            else -> {
                menuFragment.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
