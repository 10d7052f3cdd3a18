/*
 * Returns true only when the cart is not an alcohol delivery, so a cart with alcoholDelivery set
 * yields false.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.cart.model.Cart
import kotlin.jvm.internal.Lambda

internal class CartVoucherVisible : Lambda<Boolean>(1), Function1<Cart, Boolean> {

    override fun invoke(cart: Cart): Boolean {
        return !cart.alcoholDelivery
    }

    companion object {
        @JvmField
        val INSTANCE = CartVoucherVisible()
    }
}
