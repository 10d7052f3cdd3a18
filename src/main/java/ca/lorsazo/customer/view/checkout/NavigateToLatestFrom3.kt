/*
 * Discards its first input and returns the second, an Option, as is.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option

import io.reactivex.functions.BiFunction

class NavigateToLatestFrom3<T1 : Any, T2 : Any, R : Any> :
  BiFunction<T1, T2, R> {
  override fun apply(t1: T1, t2: T2): R = (t2 as Option<*>) as R
}
