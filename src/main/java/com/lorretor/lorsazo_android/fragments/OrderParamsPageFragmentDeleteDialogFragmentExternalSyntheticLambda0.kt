/*
 * Routes a dialog button click to one of two DeleteDialogFragment handlers, passing the fragment,
 * the dialog and the button index through unchanged.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.DialogInterface

class OrderParamsPageFragmentDeleteDialogFragmentExternalSyntheticLambda0(private val fragment: OrderParamsPageFragment.DeleteDialogFragment, private val classId: Int) : DialogInterface.OnClickListener {

    // One class serves both dialog buttons; classId selects the handler.
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // classId 0 picks the first handler. Every other value, not only 1, falls through to the
        // second.
        when (classId) {
            0 -> OrderParamsPageFragment.DeleteDialogFragment.`$r8$lambda$2Bv303ym_U9zI6r2t6F09XmQ4Q4`(fragment, dialogInterface, i)
            else -> OrderParamsPageFragment.DeleteDialogFragment.`$r8$lambda$u5JenxYsYaCXDKEHehtXmy6GqjY`(fragment, dialogInterface, i)
        }
    }
}
