/*
 * Draws an offers badge: a text pill with an icon laid over its left padding, and an optional
 * count pill to its right. The three child views are built once with fixed styling and positioned
 * in init. render then sets the text, whether the count is shown, and the colours, which all
 * depend on isOpen.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.custom.ForegroundImageView
import com.squareup.contour.ContourLayout
import com.squareup.contour.XInt
import com.squareup.contour.YInt

class RfoBadge constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs), Component<RfoBadge.State, Unit> {

    private val badgeView = BadgeView(context).apply {
        setTextAppearance(R.style.Cdc_TextAppearance_Compact_Small_Semibold)
        // The 32 dip left padding makes room for the icon, and the icon's left offset in init uses
        // this same 32, so change both together.
        setPadding(32.dip, 6.dip, 8.dip, 6.dip)
        rfo = rfo.copy(
            strokeWidth = 0.dip,
            rightCornerRadius = 4.dip
        )
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_GRAVITY
        // Text too long for maxWidth stays on one line and is cut with a trailing ellipsis.
        ellipsize = TextUtils.TruncateAt.END
        maxWidth = 327.dip
        setSingleLine()
    }

    private val countView = BadgeView(context).apply {
        setTextAppearance(R.style.Cdc_TextAppearance_Compact_Small_Semibold)
        setPadding(8.dip, 6.dip, 8.dip, 8.dip)
        // The count pill rounds both its left and right corners, while the main badge sets only
        // its right radius here.
        rfo = rfo.copy(
            strokeWidth = 0.dip,
            rightCornerRadius = 4.dip,
            leftCornerRadius = 4.dip
        )
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_GRAVITY
        setSingleLine()
    }

    private val imageView = ForegroundImageView(context, attrs).apply {
        setImageResource(R.drawable.ic_offers)
    }

    init {
        // At density 1, size is 15 px and the icon's left is 32/2 - 15/2 = 16 - 7 = 9 px with
        // integer division, so it spans 9 to 24 inside the 32 px padding.
        val size = 15.dip

        badgeView.layoutBy(
            leftTo { parent.left() },
            topTo { parent.top() }
        )
        countView.layoutBy(
            leftTo { badgeView.right() + 4.dip },
            topTo { parent.top() }
        )
        // The icon is centred horizontally within the badge's left padding and vertically on the badge.
        imageView.layoutBy(
            leftTo { parent.left() + 32.dip / 2 - size / 2 }.widthOf { XInt(size) },
            topTo { parent.top() + badgeView.height() / 2 - size / 2 }.heightOf { YInt(size) }
        )

        // Width and height are taken from where the children are placed, so the component has no
        // fixed size.
        contourWidthWrapContent()

        contourHeightWrapContent()
    }

    data class State(
        val text: Spannable,
        val additionalOffersText: String?,
        val isOpen: Boolean,
    )

    override fun render(state: State) {
        badgeView.text = state.text
        /**
         * copy keeps the stroke and corner radii set at construction and replaces only the fill.
         */
        badgeView.rfo = badgeView.rfo.copy(
            fillColor = if (state.isOpen) {
                colors.supportBrand02
            } else colors.disabled01
        )

        /**
         * Only null hides the count pill, so an empty string still shows it.
         */
        countView.visibility = if (state.additionalOffersText != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        countView.text = state.additionalOffersText ?: ""
        countView.rfo = countView.rfo.copy(
            fillColor = if (state.isOpen) {
                colors.supportBrand02
            } else colors.disabled01
        )

        /**
         * The icon tint uses a different pair of colours from the pill fills.
         */
        imageView.imageTintList = ColorStateList.valueOf(
            if (state.isOpen) {
                colors.supportBrand
            } else colors.contentSubdued
        )
    }
}
