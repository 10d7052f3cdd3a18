/*
 * Single callback raised by a restaurants contour view holder, which
 * RestaurantsContourViewHolderDelegate records as a favourite click capture.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.analytics.events.FavouriteClickLocation

interface IRestaurantsContourViewHolderDelegate {
    fun onFavoriteCarouselScrolled(like: Boolean, location: FavouriteClickLocation)

}
