/*
 * Navigation outcomes of a sortable restaurant list: going back, opening a filter dialog that
 * carries a SortDialogFrom value, opening one restaurant's details, or the restaurant list itself.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import ca.lorsazo.customer.features.restaurants.ui.restaurants.SortDialogFrom
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class SortableRestaurantListNavigation {
    object Back : SortableRestaurantListNavigation()
    data class FilterDialog(val sortDialogFrom: SortDialogFrom) :
        SortableRestaurantListNavigation()

    data class RestaurantDetails(val restaurant: RestaurantSummary) :
        SortableRestaurantListNavigation()

    object RestaurantList : SortableRestaurantListNavigation()
}
