/*
 * Pairs a position with a fixed second value of 0; for example, position 5 becomes (5, 0).
 */
package ca.lorsazo.customer.view.search

import arrow.core.Tuple2

import io.reactivex.functions.Function

object ScrollOffsetMapper : Function<Int, Tuple2<Int, Int>> {
    override fun apply(position: Int): Tuple2<Int, Int> = Tuple2(position, 0)
}
