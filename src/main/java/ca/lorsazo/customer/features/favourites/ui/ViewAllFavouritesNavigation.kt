/*
 * Destinations from the all-favourites screen: a selected restaurant's details, or the restaurant
 * list.
 */
package ca.lorsazo.customer.features.favourites.ui

import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary

sealed class ViewAllFavouritesNavigation {
    data class RestaurantDetails(val restaurant: RestaurantSummary) : ViewAllFavouritesNavigation()

    object RestaurantList : ViewAllFavouritesNavigation()
}
