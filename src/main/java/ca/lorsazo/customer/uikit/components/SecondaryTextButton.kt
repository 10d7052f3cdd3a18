/*
 * Base for text-only buttons: sets the font, a 14sp text size and no all-caps, and makes the
 * background tint transparent, leaving text color to subclasses.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.typefaceId

abstract class SecondaryTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UnelevatedButton(context, attrs) {

    init {
        typefaceId = R.font.jet_sans_digital_regular
        textSize = 14f
        isAllCaps = false
        backgroundTintList = ColorStateList.valueOf(colors.transparent)
    }
}
