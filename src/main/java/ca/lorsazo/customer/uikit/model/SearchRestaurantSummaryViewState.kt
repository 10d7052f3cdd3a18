/*
 * Holds the values for one restaurant summary in search results: sizes, style and colour ints,
 * texts, visibility flags, an alpha and a click callback.
 */
package ca.lorsazo.customer.uikit.model

import android.text.Spannable
import common.model.RichText

/**
 * The generated equals compares every field, including restaurantClickAction, which compares by
 * reference, so states holding different lambda instances never match; nameText, deliveryFeeText,
 * freeDeliveryInfoText and hasDeliveryPass may be omitted.
 */
public data class SearchRestaurantSummaryViewState(
    val logoSize: Int,
    val rfoMessageFrameSize: Int,
    val rfoMessageImageSize: Int,
    val scoreEstimateDeliveryFeeStyle: Int,
    val newTextStyle: Int,
    val restaurantNameExtraInfoStyle: Int,
    val closedRestaurantNameExtraInfoStyle: Int,
    val sponsorDividerStyle: Int,
    val sponsorBackground: Int,
    val restaurantClickAction: () -> Unit,
    val nameText: Spannable? = null,
    val logoUrl: String,
    val ratingVisibility: Boolean,
    val newBadgeVisibility: Boolean,
    val isSponsoredBadgeVisible: Boolean,
    val freeDeliveryInfoVisibility: Boolean,
    val isOpen: Boolean,
    val timeEstimateText: String,
    val deliveryFeeText: RichText? = null,
    val freeDeliveryInfoText: RichText? = null,
    val ratingText: String,
    val alpha: Float,
    val rfoMessageVisibility: Boolean,
    val rfoImageTint: Int,
    val rfoBackground: Int,
    val hasDeliveryPass: Boolean = false
)
