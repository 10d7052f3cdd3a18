/*
 * Closed set of dialogs the restaurant detail screen can request, so a `when` over it can cover
 * every case without an else branch.
 */
package ca.lorsazo.customer.view.restaurantdetails

import ca.lorsazo.customer.model.MenuItemParams

sealed class RestaurantDetailDialogs {
    data class RestaurantChanged(
        val message: String,
        val negativeButtonText: String,
        val positiveButtonText: String,
        val menuParams: MenuItemParams
    ) : RestaurantDetailDialogs()

    data class CartMessage(
        val messages: List<String>
    ) : RestaurantDetailDialogs()
}
