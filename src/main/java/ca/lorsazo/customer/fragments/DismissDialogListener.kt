/*
 * Stateless dialog click listener whose onClick does nothing with the dialog or button.
 */
package ca.lorsazo.customer.fragments

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
  override fun onClick(
    di: DialogInterface,
    i: Int
  ) {
  }
}
