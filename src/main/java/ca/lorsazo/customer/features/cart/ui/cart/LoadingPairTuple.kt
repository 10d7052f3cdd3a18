package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Tuple2
import arrow.core.toT

// Invoked on each tick. Creates a tuple pair from the cart loading and checkout loading states

internal class LoadingPairTuple constructor(
    private val cartLoading: Boolean,
    private val checkoutLoading: Boolean
) : (Long) -> Tuple2<Boolean, Boolean> {
    /**
     * The tick value is ignored, so every emission repeats the flags captured at construction.
     */
    override fun invoke(time: Long): Tuple2<Boolean, Boolean> =
        cartLoading toT checkoutLoading
}
