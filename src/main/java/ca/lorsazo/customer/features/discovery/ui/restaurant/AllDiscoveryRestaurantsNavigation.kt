/*
 * Closed set of destinations the all-restaurants discovery screen can be sent to; only a details
 * destination carries data, the restaurant summary.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class AllDiscoveryRestaurantsNavigation {

    object Back : AllDiscoveryRestaurantsNavigation()

    object RestaurantList : AllDiscoveryRestaurantsNavigation()

    object FilterDialog : AllDiscoveryRestaurantsNavigation()

    data class RestaurantDetails(val restaurant: RestaurantSummary) : AllDiscoveryRestaurantsNavigation()
}
