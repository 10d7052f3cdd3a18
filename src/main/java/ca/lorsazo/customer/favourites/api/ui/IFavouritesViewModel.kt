/*
 * Base view model for favourites screens. It exposes the current favourites as a StateFlow and add
 * or remove outcomes as a toast flow. Icon taps and remote syncs are turned into flows of Boolean
 * results.
 */
package ca.lorsazo.customer.favourites.api.ui

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class IFavouritesViewModel: ViewModel() {
    abstract fun getFavouritesFromRepository(): List<RestaurantSummary>
    abstract fun getFavouriteListFlow(): StateFlow<List<RestaurantSummary>>
    abstract fun getFavouriteToastFlow(): Flow<FavouritesState>
    abstract fun restaurantsUpdated(favourites: List<RestaurantSummary>)
    abstract fun isFavourite(restaurantSummary: RestaurantSummary): Boolean
    abstract fun favouriteIconClicked(restaurantSummary: RestaurantSummary): Flow<Boolean>
    abstract fun syncFavouriteWithRemote(restaurant: RestaurantSummary): Flow<Boolean>
}
