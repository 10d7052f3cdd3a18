/*
 * Implements the discovery carousel adapter callbacks by forwarding each one to the injected
 * Analytics as a single Google Tag Manager event. It keeps no state of its own, so the callbacks
 * can arrive in any order.
 */
package ca.lorsazo.customer.features.restaurants.delegates

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.discovery.ui.carousel.IDiscoveryCarouselAdapterDelegate

class DiscoveryCarouselAdapterDelegate(
    private val analytics: Analytics
) : IDiscoveryCarouselAdapterDelegate {

    /**
     * Favourite toggles go to the capture event group rather than engagement, and isLinked and
     * location are passed through unchanged.
     */
    override fun onFavoriteButtonClicked(isLinked: Boolean, location: FavouriteClickLocation) {
        analytics.trackEvent(GoogleTagManager.Capture.FavouriteClickCapture(isLinked, location))
    }

    override fun onFavouritesCarouselItemClicked(restaurantId: String, position: String) {
        analytics.trackEvent(
            GoogleTagManager.Engagement.FavouritesCarouselRestaurantClicked(
                restaurantId,
                position
            )
        )
    }

    /**
     * Position is a String and is passed through as given, so the caller decides its format.
     */
    override fun onRestaurantCarouselItemClicked(carouselTitle: String, position: String) {
        analytics.trackEvent(
            GoogleTagManager.Engagement.RestaurantCarouselTileClicked(
                carouselTitle,
                position
            )
        )
    }
}
