/*
 * True exactly when the cart state is the Loading variant; every other state gives false.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.order.model.CartState

internal object IsCartLoading : (CartState) -> Boolean {
    override fun invoke(p1: CartState): Boolean = p1 is CartState.Loading
}
