/*
 * Lists where the view-all-favourites screen can navigate: the restaurant list, or one
 * restaurant's details.
 */
package ca.lorsazo.customer.favourites.api.ui

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class ViewAllFavouritesNavigation {
    object RestaurantList : ViewAllFavouritesNavigation()
    data class RestaurantDetails(val restaurant: RestaurantSummary) : ViewAllFavouritesNavigation()
}
