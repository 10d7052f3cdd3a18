/*
 * Holds precomputed display values for one restaurant list row (styled texts, colours, visibility
 * flags, alpha) beside the RestaurantSummary they came from. The summary, sponsored flag and
 * new-badge visibility also go to RestaurantViewItemCommon, and the delivery-pass check reads the
 * summary's fees directly.
 */
package ca.lorsazo.customer.features.restaurants.data

import android.text.Spannable
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.shim.ListItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import common.model.RichText

/**
 * heroRestaurant and heroHeight default to an empty string and zero, so callers may omit them;
 * equals and copy cover every constructor property.
 */
data class RestaurantViewItem(
    override val reference: RestaurantSummary,
    val nameText: Spannable,
    val logoUrl: String,
    val logoOverlayColor: Int,
    val extraInfoText: List<TextPart>,
    val deliveryFeeText: RichText?,
    val freeDeliveryInfoText: RichText?,
    val timeEstimateAndDeliveryFeeInfo: String,
    val freeDeliveryInfoVisibility: Boolean,
    val alpha: Float,
    val ratingText: String,
    val ratingColor: Int,
    val timeEstimateText: String,
    val timeEstimateColor: Int,
    override val isSponsoredBadgeVisible: Boolean,
    val nameTextColor: Int,
    val heroRestaurant: String = "",
    val heroHeight: Int = 0,
    val ratingVisibility: Boolean,
    val newBadgeVisibility: Boolean,
    val newBadgeColor: Int,
    val newBadgeBackground: Int,
    val rfoMessageVisibility: Boolean,
    val rfoBackgroundTint: Int,
    val rfoBackground: Int,
    val rfoMessage: Spannable?,
    val rfoCountTextVisibility: Boolean,
    val rfoCountText: String,
    val rfoImageTint: Int,
    val isFavourite: Boolean,
    val favouriteVisibility: Boolean,
) : RestaurantViewItemCommon(reference, isSponsoredBadgeVisible, newBadgeVisibility), ListItem {

    fun hasDeliveryPass(): Boolean {
        // True once any fee has a non-null pass, so fees of [no pass, pass] give true; an empty
        // fee list gives false.
        return reference.fees.any { fee ->
            fee.pass != null
        }
    }
}
