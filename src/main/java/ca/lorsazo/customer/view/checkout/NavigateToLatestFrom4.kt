/*
 * Discards the first argument and returns the modal type and Boolean as a Tuple2.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple2

import io.reactivex.functions.Function3

class NavigateToLatestFrom4<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
  override fun apply(t1: T1, t2: T2, t3: T3): R =
    Tuple2(t2 as PaymentModalType, t3 as Boolean) as R
}
