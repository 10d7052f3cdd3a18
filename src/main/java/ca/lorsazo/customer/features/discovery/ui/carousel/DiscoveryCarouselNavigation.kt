/*
 * Destinations the carousel can request: details for one restaurant summary, a parameterised
 * view-all list, or the favourites list.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class DiscoveryCarouselNavigation {
    data class RestaurantDetails(val summary: RestaurantSummary): DiscoveryCarouselNavigation()
    data class ViewAllRestaurants(val carouselParams: CarouselParams): DiscoveryCarouselNavigation()
    object ViewAllFavourites: DiscoveryCarouselNavigation()
}
