/*
 * Wraps a restaurant summary in a new RestaurantDetails navigation target on each call, so the
 * conversion can be passed around as a function value.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal object RestaurantDetailsMapper : (RestaurantSummary) -> RestaurantsNavigation.RestaurantDetails {

    override fun invoke(partner: RestaurantSummary): RestaurantsNavigation.RestaurantDetails {
        return RestaurantsNavigation.RestaurantDetails(partner)
    }
}
