/*
 * Gives true only when the cart state is the Loading case, and false for every other CartState.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.order.model.CartState

/** Rx Bindings **/
private object IsCartLoadingObsFunction : (CartState) -> Boolean {
 override fun invoke(it: CartState): Boolean = it is CartState.Loading
}
