/*
 * Closed set of navigation targets from the restaurant detail screen. Only MenuDetail carries
 * data, and the others are singletons.
 */
package ca.lorsazo.customer.view.restaurantdetails

import ca.lorsazo.customer.model.MenuItemParams

sealed class RestaurantDetailNavigation {
    object Back : RestaurantDetailNavigation()
    data class MenuDetail(val params: MenuItemParams) : RestaurantDetailNavigation()
    object OrderParams : RestaurantDetailNavigation()
}
