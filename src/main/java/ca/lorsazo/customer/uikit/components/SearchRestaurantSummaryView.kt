/*
 * Binds a SearchRestaurantSummaryViewState onto an inflated restaurant summary row. render
 * resolves the state's resource references to pixels and colors, then picks text styles, star icon
 * and logo placeholder from whether the restaurant is open. It then sets sizes, text, visibility
 * and click handling on the child views held by binding, so one row can be rendered again with a
 * new state.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.dip
import ca.lorsazo.customer.uikit.extensions.setImageUrl
import ca.lorsazo.customer.uikit.extensions.setRichText
import ca.lorsazo.customer.uikit.model.SearchRestaurantSummaryViewState
import coil.transform.RoundedCornersTransformation

class SearchRestaurantSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout; it is public, so child views are reachable from outside.
     */
    val binding = ViewSearchRestaurantSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(state: SearchRestaurantSummaryViewState) = with(state) {
        val open = isOpen
        // The tint and the three sizes are resource references: the tint goes through
        // getColorFromAttr and the sizes become whole pixels here, before any view is touched.
        val rfoColor = ColorStateList.valueOf(context.getColorFromAttr(rfoImageTint))
        val logoSize = context.resources.getDimensionPixelSize(state.logoSize)
        val rfoFrameSize = context.resources.getDimensionPixelSize(rfoMessageFrameSize)
        val rfoImageSize = context.resources.getDimensionPixelSize(rfoMessageImageSize)
        // Closed restaurants reuse sponsorDividerStyle for time, rating and fee text, the style
        // the dividers get at the end. For example, isOpen false gives the closed name style, the
        // closed star and the dark logo placeholder.
        val scoreStyle: Int = if (open) scoreEstimateDeliveryFeeStyle else sponsorDividerStyle
        val style: Int = if (open) restaurantNameExtraInfoStyle else closedRestaurantNameExtraInfoStyle
        val starDrawable = if (open) R.drawable.ic_star_open else R.drawable.ic_star_closed

        binding.itemSearchRestaurantContainer.apply {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The listener is replaced on every render, so a click calls the action of the latest
            // state.
            setOnClickListener { restaurantClickAction() }
        }

        binding.logoImageView.apply {
            this.alpha = state.alpha
            layoutParams.width = logoSize
            layoutParams.height = logoSize
            setImageUrl(
                logoUrl,
                placeholderResourceId = if (open) R.drawable.ic_placeholder_resto else R.drawable.ic_placeholder_resto_dark,
                transformation = RoundedCornersTransformation(4f.dip)
            )
        }

        binding.rfoMessageFrame.apply {
            setBackgroundResource(rfoBackground)
            isVisible = rfoMessageVisibility
            layoutParams.width = rfoFrameSize
            layoutParams.height = rfoFrameSize
        }

        binding.rfoMessageImageView.apply {
            layoutParams.width = rfoImageSize
            layoutParams.height = rfoImageSize
        }

        binding.timeEstimates.apply {
            setTextAppearance(scoreStyle)
            text = timeEstimateText
        }

        binding.ratingTextView.apply {
            setTextAppearance(scoreStyle)
            text = ratingText
        }

        binding.deliveryFeeTextView.apply {
            // A null fee shows empty text, and the check below also hides this view and its
            // divider.
            text = deliveryFeeText?.text ?: ""
            setTextAppearance(scoreStyle)
        }

        binding.ratingIconView.isVisible = ratingVisibility
        binding.ratingTextView.isVisible = ratingVisibility
        binding.ratingIconView.setImageDrawable(ContextCompat.getDrawable(context, starDrawable))

        val isDeliveryFeeVisible = deliveryFeeText != null
        binding.timeEstimateDivider.isVisible = isDeliveryFeeVisible
        binding.deliveryFeeTextView.isVisible = isDeliveryFeeVisible

        binding.imageSavingPass.isVisible = hasDeliveryPass

        // The extra info line and the score divider share one flag, so they appear and disappear
        // together.
        binding.extraInfoTextView.isVisible = freeDeliveryInfoVisibility
        binding.itemRestaurantScoreDivider.isVisible = freeDeliveryInfoVisibility

        binding.extraInfoTextView.apply {
            setTextAppearance(style)
            setRichText(freeDeliveryInfoText)
        }

        binding.nameTextView.apply {
            setTextAppearance(style)
            text = nameText
        }

        binding.newTextView.apply {
            isVisible = newBadgeVisibility
            setTextAppearance(newTextStyle)
        }

        binding.sponsoredTextView.apply {
            setTextAppearance(sponsorDividerStyle)
            background = getDrawable(context, sponsorBackground)
            isVisible = isSponsoredBadgeVisible
        }

        ImageViewCompat.setImageTintList(binding.rfoMessageImageView, rfoColor)
        binding.itemRestaurantScoreDivider.setTextAppearance(sponsorDividerStyle)
        binding.timeEstimateDivider.setTextAppearance(sponsorDividerStyle)
    }
}
