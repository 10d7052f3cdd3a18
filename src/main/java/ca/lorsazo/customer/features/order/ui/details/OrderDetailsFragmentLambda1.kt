/*
 * Adapts a Kotlin function to an RxJava 2 Consumer, handing each value to
 * OrderDetailsFragment.acceptRxValue.
 */
package ca.lorsazo.customer.features.order.ui.details

import io.reactivex.functions.Consumer

internal class OrderDetailsFragmentLambda1(
  private val `function`: (Any?) -> Any?,
) : Consumer<Any?> {

  public override fun accept(p0: Any?): Unit = OrderDetailsFragment.acceptRxValue(p0, function)
}
