/*
 * Decides, inside a stream, whether checkout may continue without the alcohol ID modal. The
 * signed-in customer's name is split, and CartViewModelImpl judges from the name's validity, the
 * cart and the contactless flag whether instructions are needed. If they are, the modal parameters
 * go to its relay, the loading state is cleared and false is returned so the caller can stop.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.None
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams

internal class AlcoholInstructionsCheck(
    private val authentication: Authentication,
    private val impl: CartViewModelImpl,
) : Function1<Triple<Cart, *, Boolean>, Boolean> {
    override fun invoke(input: Triple<Cart, *, Boolean>): Boolean {
        val cart = input.first
        val contactlessEnabled = input.third
        // With no current customer the flatMap yields an empty Option, so the check passes.
        val maybeParams = authentication.currentCustomer.flatMap {
            val (firstName, lastName) = impl.splitCustomerName(it.name)
            if (impl.shouldDisplayAlcoholInstructions(
                    isNameInvalid = impl.isNameInvalid(firstName, lastName),
                    cart = cart,
                    isContactlessCheckout = contactlessEnabled,
                )
            ) {
                // Both flags are set to true whatever the input flag was. A missing last name
                // becomes an empty string.
                AlcoholInstructionsParams(
                    isContactlessCheckout = true,
                    showAlcoholIdCheckModal = true,
                    firstName = firstName,
                    lastName = lastName.getOrElse { "" }
                ).toOption()
            } else {
                None
            }
        }
        maybeParams.forEach {
            impl.showContactlessAlcoholModalRelay.accept(it)
            impl.proceedToCheckoutLoadingStateRelay.accept(false)
        }
        // True means no modal was shown and checkout may proceed.
        return maybeParams.isEmpty()
    }
}
