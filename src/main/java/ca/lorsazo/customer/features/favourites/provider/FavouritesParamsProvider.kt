/*
 * Exposes the restaurant list to the favourites feature by passing through to a RestaurantService
 * that Koin injects.
 */
package ca.lorsazo.customer.features.favourites.provider

import ca.lorsazo.customer.favourites.api.usecase.IFavouritesParamsProvider
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.Observable
import org.koin.core.component.inject

class FavouritesParamsProvider : IFavouritesParamsProvider {
    private val restaurantService: RestaurantService by inject()

    /**
     * Because this is a getter, every read calls getRestaurants() again instead of keeping one
     * Observable.
     */
    override val restaurants: Observable<List<RestaurantSummary>>
        get() = restaurantService.getRestaurants()
}
