/*
 * Forwards the restaurants contour view holder's one favourite callback to the injected Analytics.
 */
package ca.lorsazo.customer.features.restaurants.delegates

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.IRestaurantsContourViewHolderDelegate

class RestaurantsContourViewHolderDelegate(
    private val analytics: Analytics
) : IRestaurantsContourViewHolderDelegate {
    /**
     * Sends the favourite click capture event with like as its linked flag.
     * DiscoveryCarouselAdapterDelegate.onFavoriteButtonClicked sends this same event.
     */
    override fun onFavoriteCarouselScrolled(like: Boolean, location: FavouriteClickLocation) {
        analytics.trackEvent(GoogleTagManager.Capture.FavouriteClickCapture(like, location))
    }
}
