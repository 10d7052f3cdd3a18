/*
 * Draws a restaurant summary card: a hero image with a favourite button, sponsored badge and logo
 * card, then the name, a time and delivery fee line, and a row holding either the rating or a
 * "new" badge, followed by delivery-pass and free delivery info. The init block fixes every view's
 * position relative to the parent or to sibling views and sets a first height rule. render then
 * fills texts, colors, icons and visibility from a RestaurantSummaryViewState, moves the divider
 * and replaces the height rule. The open or closed flag picks the text colors, the star icon and a
 * dimming overlay on both images. Both images load asynchronously through Coil, and in edit mode
 * they are set directly instead.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.builders.CardView
import ca.lorsazo.customer.uikit.builders.CoilImageView
import ca.lorsazo.customer.uikit.extensions.setRichText
import ca.lorsazo.customer.uikit.extensions.setRoundedOutline

import coil.Coil
import coil.request.ImageRequest

import com.squareup.contour.ContourLayout
import com.squareup.contour.XInt

/**
 * Contour card that is filled only through render(state). Its width always matches the parent, and
 * its height is set by contourHeightOf.
 */
class RestaurantSummaryCard(
    context: Context, attrs: AttributeSet? = null
) : ContourLayout(context, attrs), Component<RestaurantSummaryViewState, Unit> {

    /**
     * Lazy, so the app theme wrapper is built the first time a text view property below is
     * created. Text views built on it resolve theme attributes from Theme_CustomerApp, not from
     * the host's context.
     */
    val contextThemeWrapper by lazy {
        ContextThemeWrapper(context, R.style.Theme_CustomerApp)
    }

    /**
     * Passes styleRef as the defStyleRes of the four-argument TextView constructor, with
     * defStyleAttr 0, so the style is applied directly over the app theme. The optional lambda
     * then runs on the new view to finish setting it up.
     */
    fun createThemedStyledTextView(
        @StyleRes styleRef: Int,
        lambda: (TextView.() -> Unit)? = null
    ) = TextView(contextThemeWrapper, null, 0, styleRef).apply {
        lambda?.invoke(this)
    }

    /**
     * Unlike createThemedStyledTextView, the style is used as the theme of a cloned inflater, and
     * plain_text_view is inflated with no root. The style therefore reaches the view only through
     * the theme, and any layout params from the XML root are not kept.
     */
    fun createThemedStyledTextViewXML(
        @StyleRes styleRef: Int,
        lambda: (TextView.() -> Unit)? = null
    ) = (LayoutInflater.from(context)
        .cloneInContext(ContextThemeWrapper(context, styleRef))
        .inflate(R.layout.plain_text_view, null) as TextView).apply {
        lambda?.invoke(this)
    }

    private val nameTextView: TextView = createThemedStyledTextView(R.style.TextAppearance_Summary_Name)

    private val timeEstimateTextView: TextView =
        createThemedStyledTextView(R.style.BodyS_Subdued) {
            setSingleLine()
        }
    /**
     * The right edge is pinned to the parent margin in init, so a long fee text is cut with an
     * ellipsis on one line.
     */
    private val deliveryFeeTextView: TextView = createThemedStyledTextView(
        R.style.BodyS_Subdued
    ) {
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine()
    }

    /**
     * Separator between the time estimate and the fee. render sets its text and hides it when
     * there is no fee text.
     */
    private val dotTextView: TextView = createThemedStyledTextView(R.style.BodyS_Subdued) {
        textAlignment = TEXT_ALIGNMENT_CENTER
        setSingleLine()
    }

    /**
     * The only view built through the inflated XML path.
     */
    private val freeDeliveryInfoTextView: TextView = createThemedStyledTextViewXML(
        R.style.TextAppearance_Summary_Rating
    ) {
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine()
    }

    private val scoreText: TextView = createThemedStyledTextView(R.style.TextAppearance_Summary_Score)

    private val scoreIcon: AppCompatImageView = AppCompatImageView(context)
    private val savingPassIcon: AppCompatImageView = AppCompatImageView(context)

    private val newBadgeView: TextView = createThemedStyledTextView(R.style.TextAppearance_Summary_NewBadge)

    private val divider: TextView = createThemedStyledTextView(R.style.BodyS_Subdued)

    private val sponsoredBadgeView: SponsoredBadge = SponsoredBadge(context)
    private val rfoView: RfoBadge = RfoBadge(context)

    private val favouriteButton: AppCompatImageView = AppCompatImageView(context)

    /**
     * Holds logoImageView, which init adds at 52dp centred in this 56dp card.
     */
    private val logoImageCard: CardView = CardView(4f.dip, 5f.dip) {
        setCardBackgroundColor(colors.containerDefault)
    }

    private val logoImageView: CoilImageView = CoilImageView {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setRoundedOutline(2f.dip)
    }

    private val heroImageView: CoilImageView = CoilImageView {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * render hides the score text when isNew, so the divider follows the new badge instead. For
     * example, isNew = true gives newBadgeView.right(), and render adds marginExtraSmall to it.
     */
    private fun getDeliveryLeftConstraint(isNew: Boolean): XInt {
        return when {
            isNew -> newBadgeView.right()
            else -> scoreText.right()
        }
    }

    private fun Context.getDrawableCompat(@DrawableRes resId: Int) =
        ContextCompat.getDrawable(this, resId)

    @DrawableRes
    private fun Boolean.getFavouriteButtonRes(): Int =
        if (this) {
            R.drawable.ic_favourite_on
        } else {
            R.drawable.ic_favourite_off
        }

    /**
     * Open gives a transparent foreground, and closed gives overlay01 to dim the image.
     */
    private fun Boolean.getOverlay(): ColorDrawable = if (this) {
        ColorDrawable(colors.transparent)
    } else {
        ColorDrawable(colors.overlay01)
    }

    /**
     * Public, so callers can switch the heart icon without a full render.
     */
    fun setFavouriteIcon(isFavourite: Boolean) {
        favouriteButton.setImageDrawable(
            context.getDrawableCompat(isFavourite.getFavouriteButtonRes())
        )
    }

    override fun render(state: RestaurantSummaryViewState) {
        with(state) {
            // The name and its color change only when nameText is non-null. Otherwise the view
            // keeps whatever text it had before.
            nameText?.let {
                nameTextView.text = nameText
                nameTextView.setTextColor(
                    isOpen.let {
                        if (it) colors.contentDefault else colors.contentSubdued
                    }
                )
            }
            deliveryFeeTextView.setRichText(state.deliveryFeeText)
            freeDeliveryInfoTextView.setRichText(state.freeDeliveryInfoText)
            setFavouriteIcon(state.isFavourite)
            // The background and the click listener are set again on every render. Each new
            // listener replaces the old one, and clicks within 300 ms are debounced before
            // iconClickAction runs.
            favouriteButton.background = context.getDrawableCompat(R.drawable.background_favourite)
            favouriteButton.setOnClickListener(object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    iconClickAction()
                }
            })
            favouriteButton.visibility = if (state.favouriteVisibility) VISIBLE else GONE

            timeEstimateTextView.text = timeEstimateText
            dotTextView.text = resources.getString(R.string.restaurant_info_separator)
            // Hides the dot when there is no fee, so no separator is left hanging after the time.
            dotTextView.visibility = if (state.deliveryFeeText != null) VISIBLE else GONE
            scoreIcon.setImageResource(
                isOpen.let {
                    if (it) R.drawable.ic_star_open else R.drawable.ic_star_closed
                }
            )

            savingPassIcon.setImageResource(R.drawable.ic_savings_pass)

            scoreText.text = state.ratingText
            scoreText.setTextColor(
                isOpen.let {
                    if (it) colors.contentDefault else colors.contentSubdued
                }
            )
            // The rating and its star share the row with the new badge, and exactly one of the two
            // is shown.
            scoreText.isVisible = !isNew
            scoreIcon.isVisible = !isNew

            newBadgeView.setTextColor(
                isOpen.let {
                    if (it) colors.contentBrand else colors.contentSubdued
                }
            )
            newBadgeView.text = resources.getString(R.string.ui_badge_new)
            newBadgeView.isVisible = isNew
            // The divider comes before the free delivery info, so it is shown only when that text
            // is present.
            divider.isVisible = state.freeDeliveryInfoText != null
            savingPassIcon.isVisible = hasDeliveryPass
            divider.text = context.getString(R.string.restaurant_info_separator)

            // Replaces the divider's left rule from init, because the view it must follow depends
            // on isNew.
            divider.updateLayoutBy(leftTo { getDeliveryLeftConstraint(isNew).plus(dim.marginExtraSmall) })

            sponsoredBadgeView.isVisible = isSponsored

            with(state) {
                rfoView.isVisible = state.rfoOfferText != null
                rfoView.render(
                    RfoBadge.State(
                        state.rfoOfferText ?: SpannableString(""),
                        state.rfoOfferCountText,
                        state.isOpen
                    )
                )
                rfoView.isVisible = state.rfoOfferText != null
                // Replaces the init height rule: the card now ends marginBig below the new badge
                // or the score text, whichever render shows.
                contourHeightOf {
                    val bottom =
                        if (state.isNew) newBadgeView.bottom() else scoreText.bottom()
                    bottom.plus(dim.marginBig)
                }
            }

            // Dims the logo when the restaurant is closed, using the same rule as the hero image.
            logoImageView.foreground = isOpen.getOverlay()
            // The load runs asynchronously into logoImageView, showing the restaurant placeholder
            // both while loading and when loading fails.
            val logoLoader = Coil.imageLoader(logoImageView.context)
            val logoRequest = ImageRequest.Builder(logoImageView.context)
                .data(state.logoUrl)
                .target(logoImageView)
                .placeholder(R.drawable.ic_placeholder_resto)
                .error(R.drawable.ic_placeholder_resto)
                .build()
            logoLoader.enqueue(logoRequest)

            heroImageView.foreground = isOpen.getOverlay()
            val heroLoader = Coil.imageLoader(heroImageView.context)
            // The hero image shows a plain borderDefault color while loading and when loading
            // fails.
            val heroRequest = ImageRequest.Builder(heroImageView.context)
                .data(state.heroImageUrl)
                .target(heroImageView)
                .placeholder(ColorDrawable(heroImageView.colors.borderDefault))
                .error(ColorDrawable(heroImageView.colors.borderDefault))
                .build()
            heroLoader.enqueue(heroRequest)

            // The layout preview does not run Coil loads, so both images are set directly there.
            if (isInEditMode) {
                logoImageView.setImageResource(R.drawable.ic_placeholder_resto)
                heroImageView.setImageDrawable(ColorDrawable(colors.borderDefault))
            }
        }
    }

    init {
        // The name spans the width inside the default margins, marginBig below the hero image.
        nameTextView.layoutBy(
            leftTo { parent.left().plus(dim.marginDefault) }
                .rightTo { parent.right().minus(dim.marginDefault) },
            topTo { heroImageView.bottom().plus(dim.marginBig) }
        )

        timeEstimateTextView.layoutBy(
            leftTo { parent.left().plus(dim.marginDefault) },
            topTo { nameTextView.bottom().plus(2.dip) }
        )

        dotTextView.layoutBy(
            leftTo { timeEstimateTextView.right().plus(2.dip) },
            topTo { nameTextView.bottom().plus(2.dip) }
        )

        deliveryFeeTextView.layoutBy(
            leftTo { dotTextView.right().plus(2.dip) }
                .rightTo { parent.right().minus(dim.marginDefault) },
            topTo { nameTextView.bottom().plus(2.dip) }
        )

        // The star anchors the rating row marginSmall below the fee. Every other view in this row
        // is centred vertically on it.
        scoreIcon.layoutBy(
            leftTo { parent.left().plus(dim.marginDefault) },
            topTo { deliveryFeeTextView.bottom().plus(dim.marginSmall) }
        )

        scoreText.layoutBy(
            leftTo { scoreIcon.right().plus(dim.marginExtraSmall) },
            centerVerticallyTo { scoreIcon.centerY() }
        )

        divider.layoutBy(
            leftTo { scoreText.right().plus(dim.marginExtraSmall) },
            centerVerticallyTo { scoreIcon.centerY() }
        )

        // Uses the same left edge as the star, which works because render shows only one of the
        // two.
        newBadgeView.layoutBy(
            leftTo { parent.left().plus(dim.marginDefault) },
            centerVerticallyTo { scoreIcon.centerY() }
        )

        // Placed right against the divider's edge, with no gap.
        savingPassIcon.layoutBy(
            leftTo { divider.right() },
            centerVerticallyTo { scoreIcon.centerY() }
        )

        freeDeliveryInfoTextView.layoutBy(
            leftTo { savingPassIcon.right().plus(dim.marginExtraSmall) }
                .rightTo { parent.right().minus(dim.marginDefault) },
            centerVerticallyTo { scoreIcon.centerY() }
        )

        // The hero image is full width and 142dp tall at the top. Most other views are placed
        // relative to it.
        heroImageView.layoutBy(
            matchParentX(),
            topTo { parent.top() }.heightOf { 142.ydip }
        )

        // Spans from the parent's left edge to the sponsored badge's right edge, near the top of
        // the card.
        rfoView.layoutBy(
            leftTo { parent.left() }
                .rightTo { sponsoredBadgeView.right() },
            topTo { parent.top().plus(dim.marginDefault) }
        )

        // A 32dp square in the hero's top-right corner, inset by the default margin. The 4dp
        // padding shrinks the icon inside it.
        favouriteButton.layoutBy(
            rightTo { heroImageView.right().minus(dim.marginDefault) }.widthOf { 32.xdip },
            topTo { heroImageView.top().plus(dim.marginDefault) }.heightOf { 32.ydip }
        )
        with(4.dip) {
            favouriteButton.setPadding(this, this, this, this)
        }

        sponsoredBadgeView.layoutBy(
            rightTo { parent.right().minus(dim.marginDefault) },
            bottomTo { heroImageView.bottom().minus(dim.marginMedium) }
        )

        // The 56dp logo card ends marginSmall below the hero's bottom edge, so it overlaps that
        // edge.
        logoImageCard.layoutBy(
            leftTo { parent.left().plus(dim.marginDefault) }.widthOf { 56.xdip },
            bottomTo { heroImageView.bottom().plus(dim.marginSmall) }.heightOf { 56.ydip }
        )

        logoImageCard.addView(
            logoImageView,
            FrameLayout.LayoutParams(52.dip, 52.dip, Gravity.CENTER)
        )

        contourWidthMatchParent()

        // This is only the first height rule. The first render replaces it with one based on the
        // rating row.
        contourHeightOf {
            deliveryFeeTextView.bottom().plus(dim.marginDefault)
        }
    }

}
