/*
 * Turns a dialog button click into a call on OrderParamsFragment.AlertWarningDialogFragment. The
 * classId fixed at construction chooses which of two static handlers gets the fragment, the dialog
 * and the button value.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.DialogInterface

class OrderParamsFragmentAlertWarningDialogFragmentExternalSyntheticLambda0(
    private val fragment: OrderParamsFragment.AlertWarningDialogFragment,
    private val classId: Int
) : DialogInterface.OnClickListener {
  public override fun onClick(p0: DialogInterface?, p1: Int): Unit {
    // Only classId 0 selects the first handler, and every other value falls through to the second.
    when(classId) {
      0 -> OrderParamsFragment.AlertWarningDialogFragment.`$r8$lambda$7pFV62mOMsI1_VOKze4XHXK2jPA`(fragment,
          p0, p1)
      else ->
          OrderParamsFragment.AlertWarningDialogFragment.`$r8$lambda$ENztox2uKRoG66Rcgp55tD2lP_M`(fragment,
          p0, p1)
    }
  }
}
