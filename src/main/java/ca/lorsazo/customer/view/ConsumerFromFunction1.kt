/*
 * Adapts a Kotlin function to an Rx Consumer, calling it and discarding its result.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Consumer

internal class ConsumerFromFunction1(
  private val function : (Any?) -> Any?
) : Consumer<Any?> {

  override fun accept(
    t : Any?
  ) {
    function(t)
  }

}
