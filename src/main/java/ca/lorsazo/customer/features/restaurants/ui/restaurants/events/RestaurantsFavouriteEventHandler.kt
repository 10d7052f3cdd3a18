/*
 * Sends each favourite event to analytics only, building a favourite click capture from the
 * event's like flag and location; no callback is invoked.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager

class RestaurantsFavouriteEventHandler(
    private val analytics: Analytics,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.Favourite> {

    override fun handle(event: RestaurantAdapterEvent.Favourite) {
        when (event) {
            is RestaurantAdapterEvent.Favourite.OnFavoriteCarouselScrolled ->
                analytics.trackEvent(GoogleTagManager.Capture.FavouriteClickCapture(event.like, event.location))
        }
    }
}
