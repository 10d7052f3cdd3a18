/*
 * Reads the custom taxes list off a restaurant with menu; as a function object it can be passed
 * wherever a (RestaurantWithMenu) -> List mapper is expected.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurants.model.RestaurantCustomTax
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

internal object RestaurantCustomTaxesSelector : (RestaurantWithMenu) -> List<RestaurantCustomTax> {
    override fun invoke(restaurant: RestaurantWithMenu): List<RestaurantCustomTax> =
        restaurant.restaurantCustomTaxes
}
