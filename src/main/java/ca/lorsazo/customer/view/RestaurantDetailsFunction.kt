/*
 * Wraps a restaurant summary in a RestaurantDetails navigation target, so a stream of chosen
 * summaries becomes a stream of navigation events.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary

object RestaurantDetailsFunction : (RestaurantSummary) -> RestaurantsPickupNavigation.RestaurantDetails {
    override fun invoke(p: RestaurantSummary): RestaurantsPickupNavigation.RestaurantDetails =
        RestaurantsPickupNavigation.RestaurantDetails(p)
}
