/*
 * Pairs an integer with zero; for example, 5 becomes Tuple2(5, 0).
 */
package ca.lorsazo.customer.features.search.ui.item

import arrow.core.Tuple2

internal object ToTupleWithZero : (Int) -> Tuple2<Int, Int> {
    override fun invoke(it: Int): Tuple2<Int, Int> {
        return Tuple2(it, 0)
    }
}
