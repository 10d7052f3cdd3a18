/*
 * Maps a CartState to an optional cart: Error and Loading give None, and Success returns the
 * Option it already holds.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.cart.model.Cart
import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.core_android.extensions.exhaustive

internal object CartStateOptionMapper : (CartState) -> Option<Cart> {
    override fun invoke(state: CartState): Option<Cart> {
        return when (state) {
            // Error and Loading both give None, so a caller cannot tell them apart from the
            // result.
            CartState.Error -> None
            CartState.Loading -> None
            is CartState.Success -> state.value
        }.exhaustive
    }
}
