/*
 * Pairs a scroll position with a zero offset, so 5 becomes Tuple2(5, 0).
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Tuple2

internal object ScrollWithOffset : Function1<Int, Tuple2<Int, Int>> {
  override fun invoke(scrollInt: Int): Tuple2<Int, Int> {
    return Tuple2(scrollInt, 0)
  }
}
