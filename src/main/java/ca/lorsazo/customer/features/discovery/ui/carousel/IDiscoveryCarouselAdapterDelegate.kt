/*
 * Callbacks for taps on discovery carousel items. DiscoveryCarouselAdapterDelegate implements them
 * by sending each call to analytics as one event.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

import ca.lorsazo.customer.analytics.events.FavouriteClickLocation

interface IDiscoveryCarouselAdapterDelegate {

    fun onFavoriteButtonClicked(isLinked: Boolean, location: FavouriteClickLocation)
    fun onFavouritesCarouselItemClicked(restaurantId: String, position: String)
    fun onRestaurantCarouselItemClicked(carouselTitle: String, position: String)
}
