/*
 * Draws an offers badge: a single-line text pill with an offers icon over its left padding,
 * followed by an optional count pill 4dp to its right. render copies a State into the three views,
 * switching fills and the icon tint between brand and disabled colours on isOpen. The init block
 * fixes the positions once, and the layout wraps its content.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.custom.ForegroundImageView
import com.squareup.contour.ContourLayout
import com.squareup.contour.XInt
import com.squareup.contour.YInt

class RfoBadge(context: Context, attrs: AttributeSet? = null) : ContourLayout(context, attrs), Component<RfoBadge.State, Unit> {

    /**
     * A null additionalOffersText hides the count pill; isOpen picks active or subdued colours for
     * every part.
     */
    data class State(
        val text: Spannable,
        val additionalOffersText: String?,
        val isOpen: Boolean
    )

    /**
     * The 32dp left padding leaves room for the icon laid over it, and text longer than 327dp ends
     * in an ellipsis.
     */
    private val badgeView = BadgeView(context).apply {
        setTextAppearance(R.style.Body_Default)
        setPadding(32.dip, 6.dip, 8.dip, 6.dip)
        /**
         * Removes the stroke and rounds the right corners by 4dp, keeping the other fields of rfo.
         */
        rfo = rfo.copy(strokeWidth = 0.dip, rightCornerRadius = 4.dip)
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        ellipsize = TextUtils.TruncateAt.END
        maxWidth = 327.dip
        setSingleLine()
    }

    private val countView = BadgeView(context).apply {
        setTextAppearance(R.style.Body_Default)
        setPadding(8.dip, 6.dip, 8.dip, 8.dip)
        rfo = rfo.copy(strokeWidth = 0.dip, rightCornerRadius = 4.dip, leftCornerRadius = 4.dip)
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        setSingleLine()
    }

    private val icon = ForegroundImageView(context, attrs).apply {
        setImageResource(R.drawable.ic_offers)
    }

    override fun render(state: State) {
        badgeView.text = state.text
        badgeView.rfo = badgeView.rfo.copy(fillColor = if (state.isOpen) colors.supportBrand02 else colors.disabled01)
        countView.isVisible = state.additionalOffersText != null
        // Clears the text when hidden, so an earlier count is not kept.
        countView.text = state.additionalOffersText ?: ""
        countView.rfo = countView.rfo.copy(fillColor = if (state.isOpen) colors.supportBrand02 else colors.disabled01)
        icon.imageTintList = ColorStateList.valueOf(if (state.isOpen) colors.supportBrand else colors.contentSubdued)
    }

    init {
        // At density 1 the icon's left is 32 / 2 - 15 / 2 = 16 - 7 = 9px, because Int division
        // drops the half.
        val iconSize = 15.dip
        badgeView.layoutBy(
            leftTo { parent.left() },
            topTo { parent.top() }
        )
        // Tops align with the badge, so both pills share one top edge.
        countView.layoutBy(
            leftTo { badgeView.right() + 4.dip },
            topTo { parent.top() }
        )
        // Icon is centred in the badge's 32dp left padding and vertically within the badge
        icon.layoutBy(
            leftTo { parent.left() + 32.dip / 2 - iconSize / 2 }
                .widthOf { XInt(iconSize) },
            topTo { parent.top() + badgeView.height() / 2 - iconSize / 2 }
                .heightOf { YInt(iconSize) }
        )
        contourWidthWrapContent()
        contourHeightWrapContent()
    }
}
