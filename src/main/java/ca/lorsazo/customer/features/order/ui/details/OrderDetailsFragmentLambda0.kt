/*
 * Wraps a Kotlin function as an RxJava 2 Function, so that it can be used where a mapper is
 * expected.
 */
package ca.lorsazo.customer.features.order.ui.details

import io.reactivex.functions.Function

// Forwards to the mapper selected by classId.
internal class OrderDetailsFragmentLambda0(
  private val `function`: (Any?) -> Any?,
  private val classId: Int,
) : Function<Any?, Any?> {

  /**
   * classId 0 uses OrderDetailsFragment.applyRxMapper, and any other value uses the one on
   * OrderDetailsFragmentSetupSubscriptions5.
   */
  public override fun apply(p0: Any?): Any? = when (classId) {
    0 -> OrderDetailsFragment.applyRxMapper(p0, function)
    else -> OrderDetailsFragmentSetupSubscriptions5.applyRxMapper(p0, function)
  }
}
