/*
 * Colors a secondary button's text and background tint from two-entry state lists: the first color
 * when enabled, the second when the enabled state is absent.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet

class SecondaryButton @JvmOverloads constructor(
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
