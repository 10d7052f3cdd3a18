/*
 * Returns the second Int component of an arrow Tuple2, dropping the first.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Tuple2

object TupleSecondToInt : (Tuple2<Int, Int>) -> Int {
    override fun invoke(tuple: Tuple2<Int, Int>): Int = tuple.b
}
