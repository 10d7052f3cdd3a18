/*
 * Maps a restaurant with menu to its id string, for use as a plain mapping function.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

internal object RestaurantIdSelector : (RestaurantWithMenu) -> String {
    override fun invoke(restaurant: RestaurantWithMenu): String = restaurant.id
}
