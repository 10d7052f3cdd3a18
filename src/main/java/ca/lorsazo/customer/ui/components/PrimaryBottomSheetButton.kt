/*
 * Bottom-sheet button built on H5BottomSheetButton with the primary palette: text and background
 * tint both switch to the disabled colours whenever the enabled state is absent.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet

/*
 * Primary styled BottomSheetButton
 */

class PrimaryBottomSheetButton(
    context: Context, attributeSet: AttributeSet? = null
) : H5BottomSheetButton(context, attributeSet) {
    init {
        setTextColor(
            colorStateListOf(
                    android.R.attr.state_enabled to colors.contentInteractivePrimary,
                    -android.R.attr.state_enabled to colors.contentDisabled
                )
        )
        // A negated state in colorStateListOf means "not enabled", and the first matching entry
        // wins, so the enabled colour applies only while enabled.
        backgroundTintList = colorStateListOf(
            android.R.attr.state_enabled to colors.interactivePrimary,
            -android.R.attr.state_enabled to colors.disabled01
        )
    }
}
