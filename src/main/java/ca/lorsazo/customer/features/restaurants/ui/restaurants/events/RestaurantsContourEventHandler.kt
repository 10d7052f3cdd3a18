package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

/**
 * Forwards restaurant taps to the callback unchanged, with no analytics.
 */
class RestaurantsContourEventHandler(
    private val onRestaurantsClicked: (Discodo?) -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.Contour> {
    override fun handle(event: RestaurantAdapterEvent.Contour) {
        when (event) {
            is RestaurantAdapterEvent.Contour.OnRestaurantClick -> onRestaurantsClicked(event.item)
        }
    }
}
