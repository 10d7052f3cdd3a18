/*
 * Styles an H5Button as a secondary action. Its text color and background tint each pair
 * state_enabled with one color and its negation with a disabled color, so both follow isEnabled.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet

class SecondaryButton(
    context: Context,
    attrs: AttributeSet? = null
) : H5Button(context, attrs) {

    init {
        setTextColor(
            colorStateListOf(
                android.R.attr.state_enabled to colors.contentInteractiveSecondary,
                -android.R.attr.state_enabled to colors.contentDisabled
            )
        )
        backgroundTintList = colorStateListOf(
            android.R.attr.state_enabled to colors.interactiveSecondary,
            -android.R.attr.state_enabled to colors.disabled01
        )
    }
}
