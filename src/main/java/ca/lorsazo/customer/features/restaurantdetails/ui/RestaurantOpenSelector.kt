/*
 * Returns the loaded restaurant's isOpen flag, for use as a mapping function.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

internal object RestaurantOpenSelector : (RestaurantWithMenu) -> Boolean {
    override fun invoke(restaurant: RestaurantWithMenu): Boolean = restaurant.isOpen
}
