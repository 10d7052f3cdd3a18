package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.kotlin.exhaustive

// Map the current CartState to its data contents as an Option

internal object CartStateToOption : (CartState) -> Option<Any?> {
    /**
     * Loading and Error carry no data, so both become None; only Success yields its value.
     */
    override fun invoke(cartState: CartState): Option<Any?> = when (cartState) {
        CartState.Loading, CartState.Error -> None
        is CartState.Success -> cartState.value
    }.exhaustive
}
