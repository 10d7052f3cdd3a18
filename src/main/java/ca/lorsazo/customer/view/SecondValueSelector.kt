/*
 * Extracts the second Int of a two-element tuple; (4, 9) gives 9.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.Function

object SecondValueSelector : Function<Tuple2<Int, Int>, Int> {
    override fun apply(it: Tuple2<Int, Int>): Int {
        val (_, second) = it

        return second
    }
}
