/*
 * Events the view-all cuisines screen acts on; SearchCuisine carries the parameters for opening
 * one cuisine.
 */
package ca.lorsazo.customer.features.cuisine.ui.viewall

import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams

sealed class ViewAllCuisinesNavigation {
    data class SearchCuisine(val params: SortableRestaurantListParams) : ViewAllCuisinesNavigation()
}
