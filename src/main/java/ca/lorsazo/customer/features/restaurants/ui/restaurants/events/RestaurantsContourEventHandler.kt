/*
 * Forwards a restaurant click to the supplied callback, passing the event's item and Int pair
 * through unchanged; this handler records no analytics.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon

class RestaurantsContourEventHandler(
    private val onRestaurantsClicked: (Pair<RestaurantViewItemCommon, Int>) -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.Contour> {
    override fun handle(event: RestaurantAdapterEvent.Contour) {
        when (event) {
            is RestaurantAdapterEvent.Contour.OnRestaurantClick -> onRestaurantsClicked(event.item)
        }
    }
}
