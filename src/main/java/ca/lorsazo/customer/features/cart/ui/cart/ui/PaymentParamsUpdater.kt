/*
 * Refreshes the payment parameters for the cart in a pair's first slot by passing its id to the
 * checkout payment manager. The second slot is ignored.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager

internal class PaymentParamsUpdater(
    private val checkoutPaymentManager: CheckoutPaymentManager,
) : Function1<Pair<Cart, *>, Unit> {
    override fun invoke(p1: Pair<Cart, *>) {
        checkoutPaymentManager.updatePaymentParams(p1.first.id)
    }
}
