/*
 * Forwards each adapter event unchanged to the fragment's handleRestaurantsAdapterEvent.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent

private class RestaurantAdapterEventHandler(private val receiver: RestaurantsFragment) : (RestaurantAdapterEvent) -> Unit {
    override fun invoke(event: RestaurantAdapterEvent) =
        receiver.handleRestaurantsAdapterEvent(event)
}
