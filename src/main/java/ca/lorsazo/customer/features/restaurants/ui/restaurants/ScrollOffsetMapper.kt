/*
 * Keeps only the first Int of a Tuple2 and drops the second.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2

private object ScrollOffsetMapper : (Tuple2<Int, Int>) -> Int {
    override fun invoke(tuple: Tuple2<Int, Int>): Int = tuple.a
}
