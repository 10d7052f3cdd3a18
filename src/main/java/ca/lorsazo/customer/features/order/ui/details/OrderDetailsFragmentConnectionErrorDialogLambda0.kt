/*
 * Adapts a DialogInterface click to one of the static handlers on ConnectionErrorDialog.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.content.DialogInterface

internal class OrderDetailsFragmentConnectionErrorDialogLambda0(
  private val `dialog`: OrderDetailsFragment.ConnectionErrorDialog,
  private val classId: Int,
) : DialogInterface.OnClickListener {

  /**
   * classId 0 goes to onButtonClick0, and every other value goes to onButtonClickOther; the
   * dialog, interface and button index pass through unchanged.
   */
  public override fun onClick(dialogInterface: DialogInterface?, which: Int): Unit = when (classId) {
    0 -> OrderDetailsFragment.ConnectionErrorDialog.onButtonClick0(`dialog`, dialogInterface, which)
    else -> OrderDetailsFragment.ConnectionErrorDialog.onButtonClickOther(`dialog`, dialogInterface, which)
  }
}
