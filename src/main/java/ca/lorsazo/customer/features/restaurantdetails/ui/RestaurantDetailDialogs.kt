/*
 * Dialog requests for restaurant details: either cart messages, or a restaurant-change prompt
 * carrying its button labels and the menu item params involved.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams

sealed class RestaurantDetailDialogs {
    data class CartMessage(
        val messages: List<String>
    ) : RestaurantDetailDialogs()

    data class RestaurantChanged(
        val message: String,
        val negativeButtonText: String,
        val positiveButtonText: String,
        val menuParams: MenuItemParams,
    ) : RestaurantDetailDialogs()
}
