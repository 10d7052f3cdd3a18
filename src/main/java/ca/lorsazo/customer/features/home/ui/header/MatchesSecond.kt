/*
 * Checks whether the integer equals the second element of the second argument, which must be a
 * Tuple2.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class MatchesSecond<T1, T2, R> : BiFunction<Int?, Any, Any> {
  override fun apply(t: Int, u: Any): Any {
    val scrollOffset = (u as Tuple2<Any?, Int>).b
    return t == scrollOffset
  }
}
