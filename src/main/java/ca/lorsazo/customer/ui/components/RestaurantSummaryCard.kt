/*
 * Shows one restaurant as a card: a hero image with a favourite button and badges, a logo
 * overlapping the hero's bottom edge, then name, time estimate and delivery fee, and a row with
 * either a rating or a "new" badge followed by free-delivery info. The init block places every
 * child once, using constraints that refer to the parent or to sibling views. render then copies a
 * RestaurantSummaryViewState into those views, switching visibility, open/closed colours and image
 * overlays. Because the rating row changes shape for new restaurants, render also re-anchors the
 * divider and recomputes the card height on each call.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.builders.CardView
import ca.lorsazo.customer.ui.builders.CoilImageView
import ca.lorsazo.customer.ui.builders.TextView
import ca.lorsazo.customer.ui.extensions.setRichText
import ca.lorsazo.customer.ui.extensions.setRoundedOutline
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import coil.load
import com.squareup.contour.ContourLayout

/**
 * Each render call rebinds every field from the state, so one card can be reused for different
 * restaurants; the optional pieces are shown or hidden according to the nullable and boolean
 * fields of the state.
 */
class RestaurantSummaryCard constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ContourLayout(context, attrs), Component<RestaurantSummaryViewState, Unit> {

    private val nameTextView = TextView(R.style.H4_Default)
    private val timeEstimateTextView = TextView(R.style.Body_Subdued) {
        setSingleLine()
    }

    /**
     * One line with end ellipsis, because its right edge is capped at the parent margin and it
     * only gets the width left after the time estimate and dot.
     */
    private val deliveryFeeTextView = TextView(R.style.Body_Subdued) {
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine()
    }

    /**
     * Separator between time estimate and fee; render shows it only when a fee text exists.
     */
    private val dotTextView = TextView(R.style.Body_Subdued) {
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    private val freeDeliveryInfoTextView = TextView(R.style.H5_Default) {
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine()
    }

    private val scoreText = TextView(R.style.Body_Default)
    private val scoreIcon = AppCompatImageView(context)

    /**
     * Shares its left edge and vertical centre with scoreIcon; render hides one or the other, so
     * the badge takes the rating's place for new restaurants.
     */
    internal val newBadgeView = TextView(R.style.Header)
    /**
     * Separator placed before the free-delivery text; its left anchor is replaced in render.
     */
    private val divider = TextView(R.style.Body_Subdued)

    private val sponsoredBadgeView = SponsoredBadge(context)

    private val rfoView = RfoBadge(context)

    private val favouriteButton = AppCompatImageView(context)

    private val logoImageCard = CardView(4f.dip, 5f.dip) {
        setCardBackgroundColor(colors.containerDefault)
    }

    private val logoImageView = CoilImageView {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setRoundedOutline(2f.dip)
    }

    private val heroImageView = CoilImageView {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        // The name spans the card between default margins, starting marginBig below the hero
        // image.
        nameTextView.layoutBy(
            x = leftTo { parent.left() + dim.marginDefault }
                .rightTo { parent.right() - dim.marginDefault },
            y = topTo { heroImageView.bottom() + dim.marginBig }
        )
        timeEstimateTextView.layoutBy(
            x = leftTo { parent.left() + dim.marginDefault },
            y = topTo { nameTextView.bottom() + 2.dip }
        )
        dotTextView.layoutBy(
            x = leftTo { timeEstimateTextView.right() + 2.dip },
            y = topTo { nameTextView.bottom() + 2.dip }
        )
        deliveryFeeTextView.layoutBy(
            x = leftTo { dotTextView.right() + 2.dip }
                .rightTo { parent.right() - dim.marginDefault },
            y = topTo { nameTextView.bottom() + 2.dip }
        )
        scoreIcon.layoutBy(
            x = leftTo { parent.left() + dim.marginDefault },
            y = topTo { deliveryFeeTextView.bottom() + dim.marginSmall }
        )
        scoreText.layoutBy(
            x = leftTo { scoreIcon.right() + dim.marginExtraSmall },
            y = centerVerticallyTo { scoreIcon.centerY() }
        )
        divider.layoutBy(
            x = leftTo { scoreText.right() + dim.marginExtraSmall },
            y = centerVerticallyTo { scoreIcon.centerY() }
        )
        newBadgeView.layoutBy(
            x = leftTo { parent.left() + dim.marginDefault },
            y = centerVerticallyTo { scoreIcon.centerY() },
        )
        freeDeliveryInfoTextView.layoutBy(
            x = leftTo { divider.right() + dim.marginExtraSmall }
                .rightTo { parent.right() - dim.marginDefault },
            y = centerVerticallyTo { scoreIcon.centerY() }
        )
        // The hero fills the width at a fixed 142 dp height, and most of the badges are positioned
        // relative to it.
        heroImageView.layoutBy(
            x = matchParentX(),
            y = topTo { parent.top() }
                .heightOf { 142.ydip }
        )
        // The offer badge stretches from the parent's left edge to the sponsored badge's right
        // edge.
        rfoView.layoutBy(
            x = leftTo { parent.left() }
                .rightTo { sponsoredBadgeView.right() },
            y = topTo { parent.top() + dim.marginDefault }
        )
        // A 32 dp square at the hero's top-right corner; the 4 dp padding set below leaves 32 - 4
        // - 4 = 24 dp for the icon.
        favouriteButton.layoutBy(
            x = rightTo { heroImageView.right() - dim.marginDefault }
                .widthOf { 32.xdip },
            y = topTo { heroImageView.top() + dim.marginDefault }
                .heightOf { 32.ydip }
        )
        val padding = 4.dip
        favouriteButton.setPadding(padding, padding, padding, padding)
        sponsoredBadgeView.layoutBy(
            x = rightTo { parent.right() - dim.marginDefault },
            y = bottomTo { heroImageView.bottom() - dim.marginMedium }
        )
        // The bottom sits marginSmall below the hero's bottom, so the 56 dp logo card overlaps the
        // edge of the hero.
        logoImageCard.layoutBy(
            x = leftTo { parent.left() + dim.marginDefault }
                .widthOf { 56.xdip },
            y = bottomTo { heroImageView.bottom() + dim.marginSmall }
                .heightOf { 56.ydip }
        )
        // A 52 dp image centred in the 56 dp card leaves a 2 dp ring of card background on each
        // side.
        logoImageCard.addView(
            logoImageView,
            FrameLayout.LayoutParams(52.dip, 52.dip, Gravity.CENTER)
        )

        // Initial height ends below the fee line; render replaces it with a height based on the
        // rating row.
        contourWidthMatchParent()
        contourHeightOf {
            deliveryFeeTextView.bottom() + dim.marginDefault
        }
    }

    private fun getFavouriteButtonRes(isFavourite: Boolean) = if (isFavourite) {
        R.drawable.ic_favourite_on
    } else {
        R.drawable.ic_favourite_off
    }

    /**
     * Public so the icon can be changed without a full render.
     */
    fun setFavouriteIcon(favourite: Boolean) {
        favouriteButton.setImageDrawable(context.getDrawableCompat(getFavouriteButtonRes(favourite)))
    }

    private fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(this, resId)

    /**
     * Closed restaurants get an overlay01 tint over their images; open ones get a transparent
     * drawable, so no tint shows.
     */
    private fun getOverlay(isRestaurantOpen: Boolean): ColorDrawable =
        ColorDrawable(
            if (isRestaurantOpen) {
                colors.transparent
            } else {
                colors.overlay01
            }
        )

    override fun render(state: RestaurantSummaryViewState) {
        // A null name leaves the text and colour that the view already has.
        if (state.nameText != null) {
            nameTextView.text = state.nameText
            nameTextView.setTextColor(if (state.isOpen) colors.contentDefault else colors.contentSubdued)
        }
        deliveryFeeTextView.setRichText(state.deliveryFeeText)
        freeDeliveryInfoTextView.setRichText(state.freeDeliveryInfoText)

        setFavouriteIcon(state.isFavourite)
        favouriteButton.background = context.getDrawableCompat(R.drawable.background_favourite)
        // Rebuilt on each render so that the click runs the current state's action, through the
        // debounced listener.
        favouriteButton.setOnClickListener(object : DebounceOnClickListener() {
            override fun doClick(view: View) {
                state.iconClickAction.invoke()
            }
        })
        favouriteButton.isVisible = state.favouriteVisibility

        timeEstimateTextView.text = state.timeEstimateText
        dotTextView.text = resources.getString(R.string.restaurant_info_separator)
        // The dot shows only when there is a fee to separate it from.
        dotTextView.isVisible = state.deliveryFeeText != null
        scoreIcon.setImageResource(
            if (state.isOpen) {
                R.drawable.ic_star_open
            } else {
                R.drawable.ic_star_closed
            }
        )
        scoreText.text = state.ratingText
        scoreText.setTextColor(if (state.isOpen) colors.contentDefault else colors.contentSubdued)
        scoreText.isGone = state.isNew
        scoreIcon.isGone = state.isNew

        newBadgeView.setTextColor(
            if (state.isOpen) {
                colors.contentBrand
            } else {
                colors.contentSubdued
            }
        )
        newBadgeView.text = resources.getString(R.string.ui_badge_new)
        newBadgeView.isGone = !state.isNew

        // Shown only when free-delivery info is present.
        divider.isVisible = state.freeDeliveryInfoText != null
        divider.text = context.getString(R.string.restaurant_info_separator)
        // The divider follows the "new" badge for new restaurants, otherwise the rating.
        divider.updateLayoutBy(x = leftTo { getDeliveryLeftConstraint(state.isNew) + dim.marginExtraSmall })

        sponsoredBadgeView.isVisible = state.isSponsored

        rfoView.isGone = state.rfoOfferText == null
        // When there is no offer text, the badge gets an empty SpannableString and stays hidden.
        rfoView.render(
            RfoBadge.State(
                state.rfoOfferText ?: SpannableString(""),
                state.rfoOfferCountText,
                state.isOpen,
            )
        )
        rfoView.isGone = state.rfoOfferText == null

        // The card ends marginBig below whichever rating-row view is visible; the constraints
        // above place it below the fee line, so the height covers every row.
        contourHeightOf {
            (if (state.isNew) newBadgeView else scoreText).bottom() + dim.marginBig
        }

        // The overlay is set as a foreground, so the tint covers whatever Coil draws, including
        // the placeholder and the error image.
        logoImageView.foreground = getOverlay(state.isOpen)
        logoImageView.load(state.logoUrl) {
            placeholder(R.drawable.ic_placeholder_resto)
            error(R.drawable.ic_placeholder_resto)
        }

        heroImageView.foreground = getOverlay(state.isOpen)
        // The hero uses its borderDefault colour as a flat drawable for both the loading and the
        // error state.
        heroImageView.load(state.heroImageUrl) {
            placeholder(heroImageView.colors.borderDefault.toDrawable())
            error(heroImageView.colors.borderDefault.toDrawable())
        }

        // The layout editor draws fixed images in place of network loads.
        if (isInEditMode) {
            logoImageView.setImageResource(R.drawable.ic_placeholder_resto)
            heroImageView.setImageDrawable(colors.borderDefault.toDrawable())
        }
    }

    /**
     * Right edge of the visible rating-row view: the "new" badge when isNew, otherwise the rating
     * text.
     */
    private fun getDeliveryLeftConstraint(isNew: Boolean) =
        (if (isNew) newBadgeView else scoreText).right()
}
