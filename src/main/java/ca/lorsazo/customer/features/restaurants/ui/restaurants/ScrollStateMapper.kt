/*
 * Turns a Tuple2 of an old nullable Int and a new number into a ScrollState by comparing the two
 * values.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import ca.lorsazo.customer.core_android.scroll.ScrollState

private object ScrollStateMapper: (Tuple2<Any?, Any?>) -> ScrollState {
    override fun invoke(v: Tuple2<Any?, Any?>): ScrollState {
        val old = v.a as Int?
        val new = (v.b as Number).toInt()
        return when {
            // This check runs first, so (0, 0) gives EXPANDED rather than COLLAPSED.
            old == 0 -> ScrollState.EXPANDED
            old == new -> ScrollState.COLLAPSED
            // For example, (5, 3) gives CLOSED and (3, 5) gives DRAGGING, while a null old value
            // throws here.
            old!! > new -> ScrollState.CLOSED
            old!! < new -> ScrollState.DRAGGING
            else -> ScrollState.DRAGGING
        }
    }
}
