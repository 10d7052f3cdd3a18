/*
 * Decides, as an Rx filter, whether the cart flow may go on. It reads the cart from the first
 * tuple slot and the acknowledgement flag from the third, and ignores the second. The view model
 * splits and checks the current customer's name and decides whether instructions are needed. The
 * result is an Option of modal parameters; a present value means the emission is stopped here.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple3
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.services.Authentication
import io.reactivex.functions.Predicate

/**
 * Lets the cart through only when no alcohol instructions have to be shown;
 * otherwise shows the contactless alcohol modal and hides the progress bar.
 */
internal class AlcoholInstructionsGate(
    private val viewModel: CartViewModelImpl,
    private val authentication: Authentication
) : Predicate<Tuple3<Cart, Boolean, Boolean>> {
    override fun test(
        cartTuple: Tuple3<Cart, Boolean, Boolean>
    ): Boolean {
        val cart = cartTuple.component1()
        val acknowledged = cartTuple.component3()
        // This stays empty when there is no current customer, because flatMap on an empty Option
        // skips the block.
        val alcoholInstructions: Option<AlcoholInstructionsParams> =
            authentication.currentCustomer.flatMap { customer ->
                val (firstName: String, lastName: Option<String>) = viewModel.splitCustomerName(
                    customer.name
                )

                val isNameInvalid = viewModel.isNameInvalid(firstName, lastName)
                val hasCompletedAlcohol = customer.flags.map { it.hasCompletedOrderWithAlcohol }
                    .orFalse()
                val needsInstructions = viewModel.shouldDisplayAlcoholInstructions(
                    isNameInvalid = isNameInvalid, cart = cart, wasDisplayed = acknowledged
                )
                if (needsInstructions) {
                    // A full name is required when the name fails the check or the customer has no
                    // completed alcohol order. For example, a valid name with no prior alcohol
                    // order still requires it.
                    AlcoholInstructionsParams(
                        isFullNameRequired = isNameInvalid || !hasCompletedAlcohol,
                        isFromCheckout = true,
                        firstName = firstName,
                        lastName = lastName.getOrElse { "" }
                    ).toOption()
                } else {
                    None
                }
            }
        alcoholInstructions.ifPresent {
            viewModel.showContactlessAlcoholModalRelay.accept(it)
            viewModel.showProgressBarRelay.accept(false)
        }
        return alcoholInstructions.isEmpty()
    }
}
