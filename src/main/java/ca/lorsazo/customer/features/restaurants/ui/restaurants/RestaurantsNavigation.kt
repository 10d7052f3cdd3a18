/*
 * Lists the two places the restaurants screen can send the user: the filter dialog, or one
 * restaurant's details.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class RestaurantsNavigation {
    object FilterDialog : RestaurantsNavigation()
    data class RestaurantDetails(val restaurant: RestaurantSummary) : RestaurantsNavigation()
}
