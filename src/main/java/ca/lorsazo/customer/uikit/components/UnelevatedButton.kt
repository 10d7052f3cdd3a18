/*
 * Base for flat MaterialButton variants: zero elevation, an empty StateListAnimator so pressing
 * animates no elevation, no letter spacing, and a containerInverse ripple; subclasses add colors
 * and text styling.
 */
package ca.lorsazo.customer.uikit.components

import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

@SuppressLint("PrivateResource")
abstract class UnelevatedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    init {
        elevation = 0f
        stateListAnimator = StateListAnimator()
        letterSpacing = 0f
        rippleColor = ColorStateList.valueOf(colors.containerInverse)
    }
}
