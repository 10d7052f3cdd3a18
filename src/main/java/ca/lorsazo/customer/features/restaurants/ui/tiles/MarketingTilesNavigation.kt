/*
 * Defines the closed set of destinations a marketing tile can lead to. Because the class is
 * sealed, a `when` over it can be exhaustive, and each case carries only the data its screen
 * needs.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class MarketingTilesNavigation {
    data class BrowserPage(val url: String): MarketingTilesNavigation()
    /**
     * Cases with no data are objects, so one shared instance serves every emission of that
     * destination.
     */
    object ReferScreen: MarketingTilesNavigation()
    data class CuisineDetailScreen(val cuisineName: String): MarketingTilesNavigation()
    data class SearchTab(val searchTerm: String) : MarketingTilesNavigation()
    data class ItemSearch(val searchTerm: String) : MarketingTilesNavigation()
    object SortByDeliveryFee : MarketingTilesNavigation()
    data class PartnerOffers(
        val partnerId: String
    ) : MarketingTilesNavigation()

    data class OfferDetail(val param: MarketingTileOfferParams) : MarketingTilesNavigation()

    data class RestaurantDetails(
        val restaurant: RestaurantSummary
    ): MarketingTilesNavigation()
}
