package ca.lorsazo.customer.features.pickup.ui

import io.reactivex.functions.Consumer

/**
 * Every id behaves the same, and whatever the wrapped function returns is dropped.
 */
internal class PickupMapConsumer(val function: Function1<Any?, Any?>, val id: Int) :
    Consumer<Object> {
  // Every variant passes the emitted value on to the wrapped function
  override fun accept(value: Object) {
    function.invoke(value)
  }
}
