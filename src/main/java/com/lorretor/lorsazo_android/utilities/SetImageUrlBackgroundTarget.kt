/*
 * A Coil target that sets a loaded drawable as one layout's background. On failure it tints the
 * other layout with a themed colour, and starting a load changes nothing.
 */
package com.lorretor.lorsazo_android.utilities

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.constraintlayout.widget.ConstraintLayout

import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import coil.target.Target

class SetImageUrlBackgroundTarget(
    private val tintLayout: ConstraintLayout,
    val placeholderAttr: Int,
    val backgroundLayout: ConstraintLayout
) : Target {
    /**
     * placeholderAttr is a theme attribute and is resolved to a colour only when an error occurs.
     */
    override fun onError(error: Drawable?) {
        tintLayout.backgroundTintList = ColorStateList.valueOf(
            tintLayout.context.getColorFromAttr(placeholderAttr)
        )
    }

    override fun onStart(placeholder: Drawable?) {

    }

    override fun onSuccess(result: Drawable) {
        this.backgroundLayout.background = result
    }
}
