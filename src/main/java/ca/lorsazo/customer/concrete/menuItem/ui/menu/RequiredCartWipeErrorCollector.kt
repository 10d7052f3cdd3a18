package ca.lorsazo.customer.concrete.menuItem.ui.menu

import androidx.navigation.fragment.findNavController
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.sharedui.ui.handleMenuV2CartError
import ca.lorsazo.customer.helpers.fragments.isOnTopOfStack
import kotlinx.coroutines.flow.FlowCollector

/**
 * The pair's contents are never read, so any emission shows the dialog.
 */
internal class RequiredCartWipeErrorCollector(private val menuFragment: MenuFragment) :
    FlowCollector<Pair<*, *>> {
    /**
     * Shows the overriding-cart dialog for the current partner; confirming refetches the item,
     * cancelling leaves the screen if it is on top of the stack.
     */
    override suspend fun emit(warning: Pair<*, *>) {
        menuFragment.run {
            handleMenuV2CartError(
                CartError.OverridingCart(cartStateHandler.partnerProvider.currentPartner?.name),
                {
                    viewModel.fetchItem()
                },
                {
                    // This keeps showingDialog in step with the dialog's visibility.
                    menuFragment.showingDialog = it
                },
                cartStateHandler,
                {
                    // Leaving is skipped when another screen sits above this one.
                    if (menuFragment.isOnTopOfStack()) {
                        menuFragment.findNavController().popBackStack()
                    }
                }
            )
        }
    }
}
