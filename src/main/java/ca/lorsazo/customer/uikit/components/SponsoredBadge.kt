/*
 * Shows the sponsored string as a badge with fixed dip padding, a fill in backgroundInverse
 * rounded by 4dip, and light text. The shape is copied, so its other properties keep the values
 * BadgeView set.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.dip

class SponsoredBadge @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BadgeView(context, attrs) {

    init {
        setTextAppearance(R.style.SponsoredBadgeTextStyle)
        setPadding(4.dip, 1.dip, 4.dip, 2.dip)
        setText(resources.getString(R.string.ui_badge_sponsored))
        shape = shape.copy(
                cornerRadius = 4.dip,
                fillColor = colors.backgroundInverse
        )
        setTextColor(colors.contentLight)
        // Shadow radius 45, offset 0 across and 2 down, in the fill color.
        setShadowLayer(
                45F,
                0F,
                2F,
                colors.backgroundInverse
        )
    }
}
