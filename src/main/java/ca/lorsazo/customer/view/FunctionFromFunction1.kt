/*
 * Adapts a non-null Kotlin function to an Rx Function and returns its result directly.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

internal class FunctionFromFunction1(
  private val function : (Any) -> Any
) : Function<Any, Any> {

  override fun apply(
    t : Any
  ) : Any = function(t)

}
