/*
 * Classifies a nullable scroll offset against an integer limit into one of four scroll states.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.Function

internal object ScrollStateMapper : Function<Tuple2<Int?, Int>, ScrollState> {

    /**
     * The checks run in order, so an offset of 0 is EXPANDED even when the limit is also 0. With a
     * limit of 200, an offset of 50 is DRAGGING, 200 is COLLAPSED and 250 is CLOSED.
     */
    override fun apply(tuple: Tuple2<Int?, Int>) = when {
        tuple.a == 0 -> ScrollState.EXPANDED
        tuple.a == tuple.b -> ScrollState.COLLAPSED
        tuple.a!! > tuple.b -> ScrollState.CLOSED
        else -> ScrollState.DRAGGING
    }
}
