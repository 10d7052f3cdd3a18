/*
 * Standard button built on H5Button with the primary palette: text and background tint both follow
 * the enabled state and use the disabled colours when the view is disabled.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet

/*
 * Primary styled Button
 */

class PrimaryButton(
    context: Context, attributeSet: AttributeSet? = null
) : H5Button(context, attributeSet) {
    init {
        setTextColor(
            colorStateListOf(
                    android.R.attr.state_enabled to colors.contentInteractivePrimary,
                    -android.R.attr.state_enabled to colors.contentDisabled
                )
        )
        // The tint colours the existing background drawable instead of replacing it; the negated
        // enabled entry covers the disabled case.
        backgroundTintList = colorStateListOf(
            android.R.attr.state_enabled to colors.interactivePrimary,
            -android.R.attr.state_enabled to colors.disabled01
        )
    }
}
