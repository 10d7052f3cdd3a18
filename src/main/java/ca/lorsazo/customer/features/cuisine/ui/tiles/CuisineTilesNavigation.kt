/*
 * Destinations from the cuisine tiles screen: a restaurant list built from given parameters, or
 * view-all.
 */
package ca.lorsazo.customer.features.cuisine.ui.tiles

import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams

sealed class CuisineTilesNavigation {
    data class RestaurantList(val parameters: SortableRestaurantListParams) : CuisineTilesNavigation()
    object ViewAll : CuisineTilesNavigation()
}
