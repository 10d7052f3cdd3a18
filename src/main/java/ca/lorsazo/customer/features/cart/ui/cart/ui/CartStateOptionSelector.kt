/*
 * Converts a CartState into an Option<Cart> with the same mapping as CartStateOptionMapper: None
 * for Error and Loading, and the success state's value otherwise.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.cart.model.Cart
import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.core_android.extensions.exhaustive

internal object CartStateOptionSelector : (CartState) -> Option<Cart> {
    override fun invoke(state: CartState): Option<Cart> {
        return (when (state) {
            // Success already carries an Option, so it is returned as it is and not wrapped again.
            CartState.Error -> None
            CartState.Loading -> None
            is CartState.Success -> state.value
        }.exhaustive)
    }
}
