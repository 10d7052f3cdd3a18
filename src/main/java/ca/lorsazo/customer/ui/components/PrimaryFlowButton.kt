/*
 * Large flow button built on H1Button that keeps mixed-case text and uses the brand colour for its
 * enabled background; text and tint both fall back to the disabled colours when disabled.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet

/*
 * Primary styled flow Button with brand background and no all caps
 */

class PrimaryFlowButton(
    context: Context, attributeSet: AttributeSet? = null
) : H1Button(context, attributeSet) {
    init {
        // Turns off the capitalisation that buttons apply by default, so titles show as written.
        isAllCaps = false
        setTextColor(
            colorStateListOf(
                    android.R.attr.state_enabled to colors.contentInteractivePrimary,
                    -android.R.attr.state_enabled to colors.contentDisabled
                )
        )
        backgroundTintList = colorStateListOf(
            android.R.attr.state_enabled to colors.interactiveBrand,
            -android.R.attr.state_enabled to colors.disabled01
        )
    }
}
