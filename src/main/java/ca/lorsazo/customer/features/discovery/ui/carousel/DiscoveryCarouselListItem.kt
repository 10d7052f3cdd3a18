/*
 * Models carousel list rows, each fixing its view type through the sealed base constructor.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem

sealed class DiscoveryCarouselListItem(val viewType: DiscoveryCarouselItemViewType) {
    /**
     * Restaurant tile row that keeps the carousel title alongside the restaurant and is always
     * tagged RESTAURANT_TILE.
     */
    data class RestaurantView(val restaurant: RestaurantViewItem,
                              val carouselTitle: String):
        DiscoveryCarouselListItem(DiscoveryCarouselItemViewType.RESTAURANT_TILE)
}
