/*
 * Lets one captured object act as an annimon-stream Predicate, Function or Consumer, an RxJava 1
 * Action1, or an alert dialog click listener. Each callback casts captured on its own: to a Kotlin
 * function for test, apply, accept and call, and to a Runnable for onButtonClick. An object of the
 * wrong type therefore throws ClassCastException only when that particular callback runs.
 */
package ca.lorsazo.customer.features.order.ui.details

import com.annimon.stream.function.Consumer
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import rx.functions.Action1

// Forwards each callback to the handler selected by classId.
internal class OrderDetailsFragmentLambda2(
  private val classId: Int,
  private val captured: Any,
) : Predicate<Any?>, Consumer<Any?>, Action1<Any?>, Function<Any?, Any?>, AlertDialogFragment.DialogClick {

  /**
   * With classId 1 the function is invoked directly and its result is cast to Boolean; every other
   * id goes through OrderDetailsFragment.testValue.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun test(p0: Any?): Boolean {
    val target: Any? = captured
    return when (classId) {
      1 -> (target as (Any?) -> Any?).invoke(p0) as Boolean
      else -> OrderDetailsFragment.testValue(p0, target as (Any?) -> Any?)
    }
  }

  /**
   * apply and accept ignore classId.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun apply(p0: Any?): Any = OrderDetailsFragment.applyStreamMapper(p0, captured as (Any?) -> Any?)

  @Suppress("UNCHECKED_CAST")
  public override fun accept(p0: Any?): Unit = OrderDetailsFragment.ConnectionErrorDialog.acceptStreamValue(p0, captured as (Any?) -> Any?)

  /**
   * Ids 3, 4 and 8 to 11 each have their own handler; any other id, such as 1, falls through to
   * onActionCallOther.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun call(p0: Any?): Unit {
    val target = captured as (Any?) -> Any?
    when(classId) {
      3 -> OrderDetailsFragment.onActionCall3(p0, target)
      4 -> OrderDetailsFragment.onActionCall4(p0, target)
      8 -> OrderDetailsFragment.onActionCall8(p0, target)
      9 -> OrderDetailsFragment.onActionCall9(p0, target)
      10 -> OrderDetailsFragment.onActionCall10(p0, target)
      11 -> OrderDetailsFragment.onActionCall11(p0, target)
      else -> OrderDetailsFragment.onActionCallOther(p0, target)
    }
  }

  /**
   * This callback ignores classId, and here captured must be a Runnable rather than a function.
   */
  public override fun onButtonClick() {
    val target: Any? = captured
    OrderDetailsFragmentShowCartMessagesAlerts1.runCallback(target as Runnable)
  }
}
