/*
 * A bottom-sheet button with pill-shaped corners whose text and background colors depend on
 * whether it is enabled.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.uikit.extensions.dip

class PrimaryBottomSheetButton(context: Context, attrs:
AttributeSet? = null) : H5BottomSheetButton(context, attrs) {

    init {
        // A negated state attribute matches when the view is not enabled.
        val states = arrayOf(
            android.R.attr.state_enabled to colors.contentInteractivePrimary,
            -android.R.attr.state_enabled to colors.contentDisabled
        )
        setTextColor(colorStateListOf(*states))

        val backgroundTints = arrayOf(
            android.R.attr.state_enabled to colors.interactiveBrand,
            -android.R.attr.state_enabled to colors.disabled01
        )

        backgroundTintList = colorStateListOf(*backgroundTints)
        // 800 dip is far beyond a normal button height, so both ends round fully.
        cornerRadius = 800.dip
    }

}
