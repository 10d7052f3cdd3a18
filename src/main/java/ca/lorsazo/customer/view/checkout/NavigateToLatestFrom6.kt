/*
 * Keeps both inputs, packing them into a Tuple2 of String and List.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple2

import io.reactivex.functions.BiFunction

class NavigateToLatestFrom6<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
  override fun apply(t1: T1, t2: T2): R =
    Tuple2(t1 as String, t2 as List<*>) as R
}
