package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.BiFunction

// Keeps only the latest modal type.
class NavigateToLatestFrom1<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
  /**
   * Discards t1; t2 must be a PaymentModalType or the cast throws.
   */
  override fun apply(t1: T1, t2: T2): R = (t2 as PaymentModalType) as R
}
