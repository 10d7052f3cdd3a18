/*
 * Takes a tuple of cart, an unused middle value and an alcohol flag, and decides whether alcohol
 * instructions must be shown before checkout. It builds instruction parameters from the current
 * customer's split name when the view model says they are needed. When parameters are built, it
 * sends them to the modal relay and sets the checkout loading state to false. It returns true only
 * when no parameters were built.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.toOption

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams

internal class AlcoholInstructionsCheck(
    private val authentication: Authentication,
    private val viewModel: CartViewModelImpl
) : (Tuple3<Cart, *, Boolean>) -> Boolean {
    override fun invoke(tuple: Tuple3<Cart, *, Boolean>): Boolean {
        val (cart, _, containsAlcohol) = tuple

        // If there is no current customer, the result is None, so the check returns true and no
        // modal is shown.
        val params: Option<AlcoholInstructionsParams> = authentication.currentCustomer
            .flatMap { customer ->
                viewModel.splitCustomerName(customer.name)
                    .let { (firstName, lastName) ->
                        val isNameInvalid = viewModel.isNameInvalid(firstName, lastName)
                        if (viewModel.shouldDisplayAlcoholInstructions(isNameInvalid, cart, containsAlcohol))
                            // Both flags are fixed to true. A missing last name is folded into an
                            // empty string.
                            AlcoholInstructionsParams(
                                isContactlessDelivery = true,
                                isAlcoholicOrder = true,
                                firstName = firstName,
                                lastName = lastName.fold({ "" }, { it })
                            ).toOption()
                        else
                            None
                    }
            }
        // Show the instructions modal instead of proceeding when they are needed
        if (params is Some) {
            // Checkout stops here, so the loading state is set to false while the modal is shown.
            viewModel.showContactlessAlcoholModalRelay.accept(params.t)
            viewModel.proceedToCheckoutLoadingStateRelay.accept(false)
        }
        // true means nothing was shown and the caller may go on; false means the modal took over.
        return params.isEmpty()
    }
}
