/*
 * Abstract MaterialButton base that draws flat, with no elevation, no letter spacing and a ripple
 * in the inverse container color.
 */
package ca.lorsazo.customer.ui.components

import android.animation.StateListAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

abstract class UnelevatedButton(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs) {

    init {
        elevation = 0f
        // An empty StateListAnimator replaces the default one, which would otherwise animate
        // elevation on press.
        stateListAnimator = StateListAnimator()
        letterSpacing = 0f
        rippleColor = ColorStateList.valueOf(colors.containerInverse)
    }
}
