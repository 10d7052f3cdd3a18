/*
 * Reduces a cart state to an Option. Error and loading states both give None. Success gives its
 * stored value as is.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.core_android.extensions.exhaustive

internal object CartStateToOption : (CartState) -> Option<*> {
    override fun invoke(state: CartState) = when (state) {
        is CartState.Error -> None
        is CartState.Loading -> None
        is CartState.Success -> state.value
    }.exhaustive
}
