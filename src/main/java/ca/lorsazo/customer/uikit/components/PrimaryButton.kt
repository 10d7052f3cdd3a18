/*
 * A standard button with primary-interactive text and background colors while enabled and disabled
 * colors otherwise, both built as ColorStateLists at construction.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet

class PrimaryButton(
    context: Context,
    attrs: AttributeSet? = null
) : H5Button(context, attrs) {

    init {
        // The enabled entry comes first, and the negated entry covers every state where the button
        // is disabled.
        val states = arrayOf(
            android.R.attr.state_enabled to colors.contentInteractivePrimary,
            -android.R.attr.state_enabled to colors.contentDisabled
        )
        setTextColor(colorStateListOf(*states))

        val backgroundTints = arrayOf(
            android.R.attr.state_enabled to colors.interactivePrimary,
            -android.R.attr.state_enabled to colors.disabled01
        )

        backgroundTintList = colorStateListOf(*backgroundTints)
    }
}
