/*
 * Maps discovery carousel view-holder callbacks (view-all taps, scrolls, and the favourites
 * carousel coming into view) onto analytics events. Each method sends at most one event and keeps
 * no state.
 */
package ca.lorsazo.customer.features.restaurants.delegates

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.IDiscoveryCarouselViewHolderDelegate

class DiscoveryCarouselVHDelegate(
    private val analytics: Analytics
) : IDiscoveryCarouselViewHolderDelegate {

    override fun onCarouselViewAllClicked(carouselTitle: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.DiscoveryCarouselViewAllButtonClicked(carouselTitle))
    }

    override fun onFavoriteCarouselScrolled() {
        analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselScrolled)
    }

    override fun onFavoritesViewAllClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselViewAllButtonClicked)
    }

    override fun onFavouritesCarouselViewed() {
        // The viewed event is sent only while the current analytics screen is the restaurant list.
        // A null screen makes the safe call yield null, which never equals the id, so nothing is
        // sent.
        if (analytics.getScreen()?.id == Screen.RESTAURANT_LIST.id) {
            analytics.trackEvent(GoogleTagManager.View.FavouriteCarouselViewed)
        }
    }

    /**
     * Title and position go into the event unchanged.
     */
    override fun onRestaurantsCarouselScrolled(title: String, position: String) {
        analytics.trackEvent(
            GoogleTagManager.Engagement.RestaurantCarouselScrolled(
                title,
                position
            )
        )
    }
}
