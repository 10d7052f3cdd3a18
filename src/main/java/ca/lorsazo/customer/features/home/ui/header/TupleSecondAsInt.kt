/*
 * Returns the second integer of the Tuple2 passed as the second argument; the first argument is
 * ignored.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class TupleSecondAsInt<T1, T2, R> : BiFunction<Any, Any, Any> {
  override fun apply(t1: Any, t2: Any): Any {
    return (t2 as Tuple2<Any?, Int>).b
  }
}
