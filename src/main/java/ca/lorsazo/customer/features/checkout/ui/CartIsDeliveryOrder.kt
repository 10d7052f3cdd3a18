/*
 * Tests whether a cart's order type equals OrderType.DELIVERY and returns false for every other
 * type, with callers sharing the single INSTANCE rather than constructing it.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.shim.order.OrderType
import kotlin.jvm.internal.Lambda

internal class CartIsDeliveryOrder : Lambda<Boolean>(1), Function1<Cart, Boolean> {

    override fun invoke(cart: Cart): Boolean {
        return cart.type == OrderType.DELIVERY
    }

    companion object {
        @JvmField
        val INSTANCE = CartIsDeliveryOrder()
    }
}
