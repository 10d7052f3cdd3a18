/*
 * Takes the cart from a tuple and has the checkout payment manager update payment parameters for
 * that cart's id. The tuple's second element is ignored.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Tuple2

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager

internal class UpdatePaymentParams(
    private val checkoutPaymentManager: CheckoutPaymentManager
) : (Tuple2<Cart, *>) -> Unit {

    override fun invoke(tuple: Tuple2<Cart, *>) {
        val (cart) = tuple
        checkoutPaymentManager.updatePaymentParams(cart.id)
    }
}
