package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2

/**
 * Keeps the first value, truncated toward zero: (12.7, 3.0) gives 12.
 */
private object ScrollOffsetMapper : (Tuple2<Float, Float>) -> Int {
    override operator fun invoke(it: Tuple2<Float, Float>) = it.a.toInt()
}
