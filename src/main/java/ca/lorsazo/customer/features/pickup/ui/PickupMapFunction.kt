/*
 * Lets one Kotlin function serve as an RxJava mapping Function or Predicate.
 */
package ca.lorsazo.customer.features.pickup.ui

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

internal class PickupMapFunction(
  val function: Function1<Any?, Any?>,
  val id: Int
) : Function<Object, Object>, Predicate<Object> {
  // Every variant applies the wrapped function to the value
  override fun apply(value: Object): Object {
    return function.invoke(value) as Object
  }

  override fun test(value: Object): Boolean {
    // The wrapped function must return a Boolean here, or the cast throws.
    return function.invoke(value) as Boolean
  }
}
