/*
 * Extracts the cart from a successful cart state only when that cart has at least one line item.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.CartState

internal object NonEmptyCartOption : (CartState.Success) -> Option<Cart> {

    /**
     * flatMap keeps None when the state holds no cart, and a present cart with an empty lineItems
     * list also becomes None.
     */
    override fun invoke(state: CartState.Success): Option<Cart> = state.value.flatMap {
        if (it.lineItems.isNotEmpty()) Some(it) else None
    }
}
