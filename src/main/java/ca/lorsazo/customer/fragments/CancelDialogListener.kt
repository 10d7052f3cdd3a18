/*
 * Dialog click listener that ignores every click and its button index.
 */
package ca.lorsazo.customer.fragments

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {
  override fun onClick(
    di: DialogInterface,
    i: Int
  ) {
  }
}
