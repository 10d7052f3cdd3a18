/*
 * Abstract base for text-only secondary buttons. On top of the flat UnelevatedButton it sets a
 * fixed font, 14sp text in its own letter case and a transparent background tint.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.typefaceId

abstract class SecondaryTextButton(context: Context, attrs: AttributeSet? = null) :
    UnelevatedButton(context, attrs) {

    init {
        // typefaceId can only be written; if the font fails to load, the previous typeface stays.
        typefaceId = R.font.core_sans_45
        textSize = 14f
        isAllCaps = false
        backgroundTintList = ColorStateList.valueOf(colors.transparent)
    }
}
