/*
 * Lists the places search can lead to: the filter dialog, a restaurant from its summary, or a
 * cuisine by name.
 */
package ca.lorsazo.customer.view.search

import ca.lorsazo.customer.model.RestaurantSummary

sealed class SearchNavigation {
    object FilterDialog : SearchNavigation()
    data class RestaurantDetails(val restaurant: RestaurantSummary) : SearchNavigation()
    data class CuisineDetails(val cuisineName: String) : SearchNavigation()
}
