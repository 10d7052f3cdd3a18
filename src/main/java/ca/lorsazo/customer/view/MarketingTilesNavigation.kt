/*
 * Lists the places a marketing tile can navigate to, with each case carrying only the data its
 * destination needs, such as a restaurant, offer parameters, search term or URL.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary

sealed class MarketingTilesNavigation {
    data class RestaurantDetails(val restaurant: RestaurantSummary): MarketingTilesNavigation()
    data class OfferDetail(val param: MarketingTileOfferParams): MarketingTilesNavigation()
    object SortByDeliveryFee: MarketingTilesNavigation()
    data class SearchTab(val searchTerm: String): MarketingTilesNavigation()
    data class BrowserPage(val url: String): MarketingTilesNavigation()
    object ReferScreen: MarketingTilesNavigation()
}
