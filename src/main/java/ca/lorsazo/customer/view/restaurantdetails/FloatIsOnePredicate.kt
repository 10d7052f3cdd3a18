/*
 * Rx function that is true only when the float is exactly 1f.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function

internal object FloatIsOnePredicate : Function<Float, Boolean> {
    override fun apply(it: Float) = it == 1f
}
