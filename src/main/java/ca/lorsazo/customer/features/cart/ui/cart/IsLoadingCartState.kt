/*
 * True only for a loading cart state; error and success states both give false.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.features.order.model.CartState

internal object IsLoadingCartState : (CartState) -> Boolean {
    override fun invoke(state: CartState) = state is CartState.Loading
}
