/*
 * Callbacks raised by the discovery carousel view holder. DiscoveryCarouselVHDelegate sends each
 * one to analytics.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

interface IDiscoveryCarouselViewHolderDelegate {
    fun onCarouselViewAllClicked(carouselTitle: String)
    fun onFavoriteCarouselScrolled()
    fun onFavoritesViewAllClicked()
    fun onFavouritesCarouselViewed()
    fun onRestaurantsCarouselScrolled(title: String, position: String)
}
