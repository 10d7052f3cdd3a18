/*
 * Destinations the cuisine screen can request. Only RestaurantDetails carries data: the chosen
 * restaurant.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary

sealed class CuisineViewNavigation {
    object Back : CuisineViewNavigation()
    object RestaurantList : CuisineViewNavigation()
    data class RestaurantDetails(val restaurant: RestaurantSummary) : CuisineViewNavigation()
    object FilterDialog : CuisineViewNavigation()
}
