/*
 * Forwards a dialog button click, with its dialog and button index, to a static
 * OrderParamsPageFragment handler.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.DialogInterface

class OrderParamsPageFragmentExternalSyntheticLambda1 : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        OrderParamsPageFragment.`$r8$lambda$7kUpWnOMEEkLrNVyQ0AaGnn0SaI`(dialogInterface, i)
    }
}
