/*
 * Handles discovery section events of two kinds: navigation events that call a supplied callback,
 * and engagement or view events that are only reported to analytics. View-all clicks on the
 * restaurant and favourites carousels do both, calling the callback first and tracking second. A
 * restaurant tile click only calls its callback. The favourites-viewed event is tracked only when
 * analytics reports the restaurant list as the current screen.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem

class RestaurantsDiscoveryEventHandler(
    private val analytics: Analytics,
    private val onRestaurantClicked: (RestaurantViewItem, String) -> Unit,
    private val onFavouriteViewAllClick: (String) -> Unit,
    private val onViewAllClicked: (String) -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.Discovery> {

    override fun handle(event: RestaurantAdapterEvent.Discovery) {
        when (event) {
            is RestaurantAdapterEvent.Discovery.OnCarouselViewAllClicked -> {
                // The same carousel title goes to both navigation and the analytics event, so the
                // two always agree.
                onViewAllClicked(event.carouselTitle)
                analytics.trackEvent(GoogleTagManager.Engagement.DiscoveryCarouselViewAllButtonClicked(event.carouselTitle))
            }
            is RestaurantAdapterEvent.Discovery.OnFavoriteButtonClicked -> {
                // Only tracked here; this handler does not toggle the favourite itself.
                analytics.trackEvent(GoogleTagManager.Capture.FavouriteClickCapture(event.isLinked, event.location))
            }
            is RestaurantAdapterEvent.Discovery.OnFavoriteCarouselScrolled -> {
                analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselScrolled)
            }
            is RestaurantAdapterEvent.Discovery.OnFavoritesViewAllClicked -> {
                // Unlike the restaurant carousel, this analytics event carries no title; the title
                // only reaches the callback.
                onFavouriteViewAllClick(event.carouselTitle)
                analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselViewAllButtonClicked)
            }
            is RestaurantAdapterEvent.Discovery.OnFavouritesCarouselItemClicked -> {
                analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselRestaurantClicked(event.restaurantId, event.position))
            }
            is RestaurantAdapterEvent.Discovery.OnFavouritesCarouselViewed -> {
                // A null screen fails the id comparison below, so nothing is tracked when
                // analytics has no current screen.
                val currentScreen = analytics.getScreen()
                if (currentScreen?.id == Screen.RESTAURANT_LIST.id) {
                    analytics.trackEvent(GoogleTagManager.View.FavouriteCarouselViewed)
                }
            }
            is RestaurantAdapterEvent.Discovery.OnRestaurantCarouselItemClicked -> {
                analytics.trackEvent(GoogleTagManager.Engagement.RestaurantCarouselTileClicked(event.carouselTitle, event.position))
            }
            is RestaurantAdapterEvent.Discovery.OnRestaurantTileClick -> {
                onRestaurantClicked(event.restaurant, event.title)
            }
            is RestaurantAdapterEvent.Discovery.OnRestaurantsCarouselScrolled -> {
                analytics.trackEvent(GoogleTagManager.Engagement.RestaurantCarouselScrolled(event.title, event.position))
            }
        }
    }
}
