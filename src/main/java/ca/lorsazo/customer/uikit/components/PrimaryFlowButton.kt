/*
 * A large-heading flow button that shows its text as written rather than uppercase, with brand
 * background and primary-interactive text while enabled, and disabled colors otherwise.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet

class PrimaryFlowButton
constructor(context: Context, attrs: AttributeSet? = null) : HeadingLButton(context, attrs) {

    init {
        isAllCaps = false

        val states = arrayOf(
            android.R.attr.state_enabled to colors.contentInteractivePrimary,
            -android.R.attr.state_enabled to colors.contentDisabled
        )
        setTextColor(colorStateListOf(*states))

        // Uses interactiveBrand, where PrimaryButton uses interactivePrimary.
        val backgroundTints = arrayOf(
            android.R.attr.state_enabled to colors.interactiveBrand,
            -android.R.attr.state_enabled to colors.disabled01
        )

        backgroundTintList = colorStateListOf(*backgroundTints)
    }
}
