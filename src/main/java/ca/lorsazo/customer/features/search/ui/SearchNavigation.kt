/*
 * Lists where the search screen can send the user: the filter dialog, a cuisine, an item search or
 * a restaurant's details.
 */
package ca.lorsazo.customer.features.search.ui

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class SearchNavigation {
    data object FilterDialog: SearchNavigation()

    data class CuisineDetails(val cuisineName: String): SearchNavigation()

    data class ItemSearch(val query: String): SearchNavigation()

    data class RestaurantDetails(val restaurant: RestaurantSummary): SearchNavigation()
}
