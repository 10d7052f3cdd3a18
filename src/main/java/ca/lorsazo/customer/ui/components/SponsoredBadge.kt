/*
 * Fixed "sponsored" label built on BadgeView, with inverse text styling, dp padding, a rounded
 * inverse-colored fill and light text.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.dip

class SponsoredBadge(context: Context, attrs: AttributeSet? = null) : BadgeView(context, attrs) {

    init {
        setTextAppearance(R.style.H6_Inverse)
        // dip turns dp into whole pixels, so 4.dip is 8px at density 2.
        setPadding(4.dip, 1.dip, 4.dip, 2.dip)
        text = resources.getString(R.string.ui_badge_sponsored)
        // copy keeps every other property of the inherited shape and changes only fill and
        // corners.
        shape = shape.copy(fillColor = colors.backgroundInverse, cornerRadius = 4.dip)
        // This comes after setTextAppearance, so this color replaces any color the style sets.
        setTextColor(colors.contentLight)
        setShadowLayer(45f, 0f, 2f, colors.backgroundInverse)
    }
}
