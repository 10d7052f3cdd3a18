/*
 * Binds one fragment to a re-order or alert dialog button listener and to an RxJava 1 error
 * action, with classId choosing the static handler that receives the fragment. Button clicks use
 * ids 0 to 8 and errors use ids 10 to 12. Each method sends an unmatched id to its Other handler.
 */
package ca.lorsazo.customer.features.order.ui.details

import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.fragments.ReOrderDialogFragment

import rx.functions.Action1

// Forwards dialog clicks and errors to the fragment handler selected by classId.
internal class OrderDetailsFragmentLambda3(
  private val `fragment`: OrderDetailsFragment,
  private val classId: Int,
) : ReOrderDialogFragment.DialogClick, AlertDialogFragment.DialogClick, Action1<Any?> {

  public override fun onButtonClick() {
    val target: OrderDetailsFragment = `fragment`
    // Ids 1 to 4 go to OrderDetailsFragmentSetupSubscriptions7 and the rest go to
    // OrderDetailsFragment; for example, id 9 reaches onDialogClickOther.
    when(classId) {
      0 -> OrderDetailsFragment.onDialogClick0(target)
      1 -> OrderDetailsFragmentSetupSubscriptions7.onDialogClick1(target)
      2 -> OrderDetailsFragmentSetupSubscriptions7.onDialogClick2(target)
      3 -> OrderDetailsFragmentSetupSubscriptions7.onDialogClick3(target)
      4 -> OrderDetailsFragmentSetupSubscriptions7.onDialogClick4(target)
      5 -> OrderDetailsFragment.onDialogClick5(target)
      6 -> OrderDetailsFragment.onDialogClick6(target)
      7 -> OrderDetailsFragment.onDialogClick7(target)
      8 -> OrderDetailsFragment.onDialogClick8(target)
      else -> OrderDetailsFragment.onDialogClickOther(target)
    }
  }

  /**
   * The value is cast to Throwable, so a value that is not a Throwable, null included, throws
   * before any handler runs.
   */
  public override fun call(p0: Any?): Unit {
    val target: OrderDetailsFragment = `fragment`
    when(classId) {
      10 -> OrderDetailsFragment.onError10(target, p0 as Throwable)
      11 -> OrderDetailsFragment.onError11(target, p0 as Throwable)
      12 -> OrderDetailsFragment.onError12(target, p0 as Throwable)
      else -> OrderDetailsFragment.onErrorOther(target, p0 as Throwable)
    }
  }
}
