/*
 * Renders one offer banner: a title built from the offer's message, an optional subtitle counting
 * the other offers, and, for bonus banners only, an inline tinted icon. The view inflates its
 * layout once at construction, and callers then call updateState each time the offer or the open
 * state changes. updateState builds the styled title text first, adjusts the subtitle and the
 * title's bottom margin, then adds any icon span, and sets the finished text on the title last.
 */
package ca.lorsazo.customer.menu.core.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.menu.core.R
import ca.lorsazo.customer.menu.core.databinding.ViewMenuInformationFreeItemBinding
import ca.lorsazo.customer.menu.core.ui.OfferItem.BonusBanner
import ca.lorsazo.customer.menu.core.ui.OfferItem.FlatDiscountBanner
import ca.lorsazo.customer.menu.core.ui.OfferItem.FreeItemBanner
import ca.lorsazo.customer.uikit.R as UikitR
import ca.lorsazo.customer.uikit.components.dim
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.spannable.CenterVerticalImageSpan

class MenuInformationFreeItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {
    /**
     * Passing this with attachToRoot true makes the inflated views children of this layout, so the
     * view needs no separate addView call.
     */
    private val binding = ViewMenuInformationFreeItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * isOpen only changes the icon tint for a BonusBanner; the other banner types ignore it.
     */
    fun updateState(offers: OfferItem, isOpen: Boolean) {
        val textBuilder = SpannableStringBuilder().apply {
            append(offers.message)
        }
        (binding.viewMiFreeItemTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The plural is chosen by and shows offerCount - 1, the offers besides this
            // one; e.g. 3 offers gives "2 remaining".
            if (offers.offerCount > 1) {
                binding.viewMiFreeItemSubSubtitle.show()
                binding.viewMiFreeItemSubSubtitle.text =
                    resources.getQuantityString(
                        R.plurals.rfo_remaining_offers_text,
                        offers.offerCount - 1,
                        offers.offerCount - 1,
                    )
                // The title's bottom margin is small while the subtitle is shown and default while
                // it is hidden, so each call sets it again for the current offer count.
                bottomMargin = dim.marginSmall
            } else {
                binding.viewMiFreeItemSubSubtitle.hide()
                bottomMargin = dim.marginDefault
            }
            // Assigning the params back is what makes the changed margin take effect, because it
            // requests a new layout.
            binding.viewMiFreeItemTitle.layoutParams = this
        }
        when (offers) {
            is FreeItemBanner -> {
            }
            is BonusBanner -> {
                // mutate keeps the tint and bounds from affecting other users of the same
                // drawable. If the drawable is null, no span is added and the title is plain text.
                ContextCompat.getDrawable(context, UikitR.drawable.ic_skip_point)?.mutate()?.let { drawable ->
                    drawable.setBounds(
                        0,
                        0,
                        context.resources.getDimensionPixelSize(UikitR.dimen.rewards_points_size),
                        context.resources.getDimensionPixelSize(UikitR.dimen.rewards_points_size)
                    )
                    if (isOpen)
                        drawable.setTint(context.getColorFromAttr(UikitR.attr.support_brand_01))
                    else
                        drawable.setTint(context.getColorFromAttr(UikitR.attr.content_subdued))
                    // The span replaces the single character at iconPosition with the image; for
                    // example, iconPosition 5 covers index 5 only, with end 6 exclusive.
                    // iconPosition must be from 0 to the message length minus one, or setSpan
                    // throws.
                    textBuilder.setSpan(
                        CenterVerticalImageSpan(drawable, 0), offers.iconPosition, offers.iconPosition + 1, SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            is FlatDiscountBanner -> {
            }
        }

        // The text is assigned after the span is attached, so the title shows the icon.
        binding.viewMiFreeItemTitle.text = textBuilder
    }
}
