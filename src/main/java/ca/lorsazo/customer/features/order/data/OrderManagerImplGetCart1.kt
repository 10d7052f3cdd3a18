/*
 * Extracts the optional cart from a state already narrowed to Success. It returns the cart
 * unchanged, including None, and is exposed as one shared instance.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Option
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.CartState
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$getCart$1` : Lambda<Option<Cart>>(1), Function1<CartState.Success, Option<Cart>> {

    override fun invoke(it: CartState.Success): Option<Cart> {
        return it.value
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$getCart$1`()
    }
}
