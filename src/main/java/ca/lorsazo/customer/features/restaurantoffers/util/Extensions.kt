/*
 * Turns offer banner models into styled text. buildOfferSpannable picks a builder by subtype: flat
 * discounts keep their banner text, free-item offers put a formatted minimum order into a string,
 * and funded bonus offers build a message whose inserted "@" is covered by a tinted rewards icon.
 * addSkipScoreIcon and textWithRewardsIcon insert the same icon into any text and tint it with
 * support_brand_01 alone.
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
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.spannable.CenterVerticalImageSpan
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import ca.lorsazo.customer.uikit.text.formatRewardsPoints

internal fun buildOfferSpannable(
    restaurantOffer: RestaurantOffersBannerInfo?,
    context: Context,
    resources: Resources,
    open: Boolean,
): Spannable? {
    // A null offer yields null. The when is used as a value, so it must cover every
    // RestaurantOffersBannerInfo subtype, and a new subtype needs a branch here.
    return restaurantOffer?.let {
        when (it) {
            is FlatDiscountInfo -> SpannableString(it.bannerText)
            is FundedBonusInfo -> buildRFBSpannable(it, context, resources, open)
            is FreeItemInfo -> buildFreeItemSpannable(it.orderMinimum, resources)
        }
    }
}

/**
 * orderMinimum goes through formatCentsToDollars before it is placed into the step-2 free item
 * banner string.
 */
internal fun buildFreeItemSpannable(
    orderMinimum: Long,
    resources: Resources
): Spannable {
    return SpannableString(
        resources.getString(
            ca.lorsazo.customer.menu.core.R.string.rfo_free_item_step2_banner,
            formatCentsToDollars(orderMinimum, 0)
        )
    )
}

internal fun buildRFBSpannable(
    offer: FundedBonusInfo,
    context: Context,
    resources: Resources,
    open: Boolean
): Spannable {

    // The builder ends up as partOne + " @ " + partTwo, with the icon span over the "@".
    val spannable = SpannableStringBuilder()
    val partOne = resources.getString(
        ca.lorsazo.customer.menu.core.R.string.rfo_message_part_1,
        formatRewardsPoints(offer.points)
    )
    val partTwo = resources.getString(ca.lorsazo.customer.menu.core.R.string.rfo_message_part_2)

    spannable.append(partOne)
    spannable.append(" ").apply { // Add a space before the "@" symbol
        append("@") // Append the "@" symbol
        // Draw and set the "@" symbol as the SkipScore icon
        val imageId = R.drawable.ic_skip_point
        // If the drawable cannot be loaded, the "@" stays as plain text. mutate() keeps the tint
        // from changing other users of the same drawable.
        ContextCompat.getDrawable(context, imageId)?.mutate()?.let { drawable ->
            val imageSizeInPixels = context.resources.run {
                getDimensionPixelSize(R.dimen.rewards_points_size)
            }
            drawable.setBounds(0, 0, imageSizeInPixels, imageSizeInPixels)

            // Tint the Icon as one color if store is open and another if it's closed / not supported
            if (open) {
                drawable.setTint(context.getColorFromAttr(R.attr.support_brand_01))
            } else {
                drawable.setTint(context.getColorFromAttr(R.attr.content_subdued))
            }

            // The "@" follows partOne and one space. For a partOne of length 8, the space is at
            // index 8, so the span covers 9 to 10: exactly the "@".
            val startIndex = partOne.length + 1
            val endIndex = startIndex + 1
            val icon = CenterVerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            setSpan(icon, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // This space is appended after setSpan, and the exclusive flags keep it out of the icon
        // span.
        append(" ")
    }
    return spannable.append(partTwo)
}

/**
 * Inserts " @ " into spannable and covers the "@" with the rewards icon.
 */
private fun addSkipScoreIcon(
    context: Context,
    spannable: SpannableStringBuilder,
    partOneLength: Int,
) {
    spannable.append(" ").apply { // Add a space before the "@" symbol
        append("@") // Append the "@" symbol
        // Draw and set the "@" symbol as the SkipScore icon
        val imageId = R.drawable.ic_skip_point
        ContextCompat.getDrawable(context, imageId)?.mutate()?.let { drawable ->
            val imageSizeInPixels = context.resources.run {
                getDimensionPixelSize(R.dimen.rewards_points_size)
            }
            drawable.setBounds(0, 0, imageSizeInPixels, imageSizeInPixels)

            val activeIconTint = context.getColorFromAttr(R.attr.support_brand_01)
            drawable.setTint(activeIconTint)

            // partOneLength must equal the builder's length before this call, because the span
            // index comes from it and not from the builder; a mismatch puts the icon over the
            // wrong character.
            val startIndex = partOneLength + 1
            val endIndex = startIndex + 1
            val icon = CenterVerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            setSpan(icon, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        append(" ")
    }
}

/**
 * The builder starts empty, so partOneText.length is the right offset for addSkipScoreIcon.
 */
@Suppress("UNUSED")
fun textWithRewardsIcon(context: Context, partOneText: String, partTwoText: String): Spannable {
    val spannable = SpannableStringBuilder()
    spannable.append(partOneText)
    addSkipScoreIcon(context, spannable, partOneText.length)
    return spannable.append(partTwoText)
}
