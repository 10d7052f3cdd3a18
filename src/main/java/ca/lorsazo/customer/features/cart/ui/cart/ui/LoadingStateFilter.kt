/*
 * A predicate that is true only when the cart state is CartState.Loading.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.order.model.CartState

internal object LoadingStateFilter : Function1<CartState, Boolean> {
    override fun invoke(cartState: CartState): Boolean = cartState is CartState.Loading
}
