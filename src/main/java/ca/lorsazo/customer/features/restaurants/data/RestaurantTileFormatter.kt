/*
 * Declares how restaurant summaries become list tiles, in two shapes: formatForUI yields a
 * RestaurantViewItem and formatForUIv2 a RestaurantViewItemV2, which finishFormatting can then
 * refine with an optional highlight. The other methods give single pieces of tile text or an offer
 * check.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

interface RestaurantTileFormatter {
    fun formatForUI(
        restaurant: RestaurantSummary,
        isSerpImages: Boolean = false,
        showSponsoredBadge: Boolean = false,
        highlight: Option<String> = None,
        isFavourite: Boolean = false,
        favouriteVisibility: Boolean,
        isFromSearch: Boolean = false
    ): RestaurantViewItem

    fun formatForUIv2(
        restaurant: RestaurantSummary,
        isSponsored: Boolean = false,
        isFavourite: Boolean,
        favouriteVisibility: Boolean
    ): RestaurantViewItemV2

    fun getFreeDeliveryText(restaurant: Restaurant): Option<String>
    fun restaurantHasOffer(restaurantId: String): Boolean
    fun getRestaurantTimeInfo(restaurant: Restaurant): String
    fun getRestaurantInfo(restaurant: Restaurant): String
    /**
     * Returns two lists of view items as a Pair; topPlacement is nullable, so a call may give no
     * top restaurant.
     */
    fun createStubs(
        restaurants: List<Restaurant>,
        topPlacement: Restaurant?,
        favouriteVisibility: Boolean,
        isSerpImages: Boolean = false,
        isFromSearch: Boolean = false
    ): Pair<List<RestaurantViewItem>, List<RestaurantViewItem>>

    fun finishFormatting(
        viewItem: RestaurantViewItemV2,
        highlight: Option<String> = None
    ): RestaurantViewItemV2
}
