/*
 * Refreshes the payment manager's payment parameters with the id of each incoming cart.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.Tuple2
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.services.CheckoutPaymentManager
import io.reactivex.functions.Consumer

internal class PaymentParamsUpdater(private val checkoutPaymentManager: CheckoutPaymentManager) : Consumer<Tuple2<Cart, Option<String>>> {
    override fun accept(it: Tuple2<Cart, Option<String>>) {
        // Only the cart is taken from the pair; the optional string is ignored.
        val (cart) = it
        checkoutPaymentManager.updatePaymentParams(cart.id)
    }
}
