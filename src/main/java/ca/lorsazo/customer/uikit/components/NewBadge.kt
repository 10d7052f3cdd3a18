/*
 * A fixed-text badge whose colors follow a Boolean: render(true) uses the brand color for text and
 * border, and render(false) uses subdued text with the default border.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.dip

class NewBadge(
    context: Context,
    attrs: AttributeSet? = null
) : BadgeView(context, attrs), Component<Boolean, Unit> {

    init {
        minWidth = 36.dip
        minHeight = 24.dip
        setTextAppearance(R.style.TextAppearance_Ui_HeadingS)
        text = resources.getString(R.string.ui_badge_new)
    }

    override fun render(state: Boolean) {
        val textColor = if (state) colors.contentBrand else colors.contentSubdued
        val borderColor = if (state) colors.contentBrand else colors.borderDefault

        setTextColor(textColor)
        // copy changes only the stroke color and keeps the rest of the shape.
        shape = shape.copy(strokeColor = borderColor)
    }
}
