/*
 * Builds the step-3 banner text for each offer type and the remaining-offers label.
 * buildOfferSpannable dispatches to private extension builders that read the offer's own fields.
 * The free item banner shows the item name and the order minimum. The funded bonus message puts a
 * rewards icon over an inserted "@" and adds an optional minimum-subtotal clause. The class holds
 * no state, so one instance can serve any number of calls.
 */
package ca.lorsazo.customer.features.restaurantoffers.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo.FlatDiscountInfo
import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo.FreeItemInfo
import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo.FundedBonusInfo
import ca.lorsazo.customer.menu.core.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.spannable.CenterVerticalImageSpan
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import ca.lorsazo.customer.uikit.text.formatRewardsPoints

/**
 * Class that provides functionalities to generate spannables based on offer type.
 */
internal class Step3SpannableOfferBuilder : ISpannableOfferBuilder {

    override fun buildOfferSpannable(
        restaurantOffer: RestaurantOffersBannerInfo?,
        context: Context,
        resources: Resources,
        isOpen: Boolean
    ): Spannable? {
        // Null input gives null. Each subtype needs a branch because the when is used as a value.
        return restaurantOffer?.let {
            when (it) {
                is FlatDiscountInfo -> SpannableString(it.bannerText)
                is FundedBonusInfo -> it.buildRFBSpannable(context, resources, isOpen)
                is FreeItemInfo -> it.buildFreeItemSpannable(resources)
            }
        }
    }

    /**
     * Fills rfo_free_item_step3_banner with the item name and with the order minimum passed
     * through formatCentsToDollars.
     */
    private fun FreeItemInfo.buildFreeItemSpannable(
        resources: Resources
    ): Spannable {
        return SpannableString(
            resources.getString(
                R.string.rfo_free_item_step3_banner,
                menuItemName,
                formatCentsToDollars(orderMinimum, 0)
            )
        )
    }

    private fun FundedBonusInfo.buildRFBSpannable(
        context: Context,
        resources: Resources,
        isOpen: Boolean,
    ): Spannable {
        // Result shape: partOne + " @ " + partTwo + " ", followed by the part-3 clause when
        // minimumSubtotal is set.
        val spannable = SpannableStringBuilder()
        val partOne = resources.getString(R.string.rfo_message_part_1, formatRewardsPoints(points))
        val partTwo = resources.getString(R.string.rfo_message_part_2)

        spannable.append(partOne)
        spannable.append(" ").apply { // Add a space before the "@" symbol
            append("@") // Append the "@" symbol
            // Draw and set the "@" symbol as the SkipScore icon
            val imageId = ca.lorsazo.customer.uikit.R.drawable.ic_skip_point
            // mutate() gives this drawable its own state, so the tint below affects only this
            // icon. If loading fails, the "@" is left as text.
            ContextCompat.getDrawable(context, imageId)?.mutate()?.let { drawable ->
                val imageSizeInPixels = context.resources.run {
                    getDimensionPixelSize(ca.lorsazo.customer.uikit.R.dimen.rewards_points_size)
                }

                drawable.setBounds(0, 0, imageSizeInPixels, imageSizeInPixels)

                // Tint the Icon as one color if store is open and another if it's closed / not supported
                if (isOpen) {
                    drawable.setTint(context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_brand))
                } else {
                    drawable.setTint(context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_disabled))
                }

                // With a partOne of length 10, the space is at index 10 and the span covers 11 to
                // 12: the "@" alone.
                val startIndex = partOne.length + 1
                val endIndex = startIndex + 1
                val icon = CenterVerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
                setSpan(icon, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // These spaces are appended after the span is set, and the exclusive flags keep them out
        // of the icon span.
        spannable.append(" ").append(partTwo).append(" ")
        // Without minimumSubtotal, the text ends with the trailing space added above.
        minimumSubtotal?.let {
            spannable.append(resources.getString(R.string.rfo_message_part_3, formatCentsToDollars(it, 0)))
        }
        return spannable
    }

    /**
     * numberOfOffers is passed only as the quantity that picks the plural form; no format
     * arguments are supplied.
     */
    override fun getRemainingOffers(numberOfOffers: Int, resources: Resources): String {
        return resources.getQuantityString(
            R.plurals.rfo_remaining_offers_text,
            numberOfOffers
        )
    }
}
