/*
 * Drops the Unit trigger and returns the float unchanged, boxed as Any.
 */
package ca.lorsazo.customer.features.home.ui.header

import io.reactivex.functions.BiFunction

class LatestFloat<T1, T2, R> : BiFunction<Unit, Float, Any> {
  override fun apply(t1: Unit, t2: Float): Any {
    return t2
  }
}
