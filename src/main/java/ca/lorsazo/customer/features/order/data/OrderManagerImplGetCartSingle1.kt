/*
 * Reduces any cart state to an optional cart. A non-success state, a missing cart and a cart with
 * no line items all become None.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.CartState
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$getCartSingle$1` : Lambda<Option<Cart>>(1), Function1<CartState, Option<Cart>> {

    override fun invoke(state: CartState): Option<Cart> {
        // A Success with two line items gives Some of that cart. Success holding a cart with zero
        // items, Success(None) or any failed state gives None.
        val cart: Option<Cart> = if (state is CartState.Success) state.value else None
        // Only a cart with line items counts as present
        return when (cart) {
            is None -> cart
            is Some -> if (cart.t.lineItems.isNotEmpty()) Some(cart.t) else None
        }
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$getCartSingle$1`()
    }
}
