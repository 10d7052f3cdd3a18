/*
 * Abstract ViewModel for favourites. It exposes the current favourites list as a StateFlow and add
 * or remove results as a Flow of FavouritesState. It also offers per-restaurant actions, sync and
 * icon click, that each return a Flow<Boolean>, plus a membership check and a way to push an
 * updated restaurant list.
 */
package ca.lorsazo.customer.features.favourites.ui

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class IFavouritesViewModel : ViewModel() {
    abstract fun restaurantsUpdated(favourites : List<RestaurantSummary>)

    abstract val favouritesFromRepository: List<RestaurantSummary>

    abstract val favouriteListFlow: StateFlow<List<RestaurantSummary>>

    abstract val favouriteToastFlow: Flow<FavouritesState>

    abstract fun syncFavouriteWithRemote(restaurant: RestaurantSummary): Flow<Boolean>

    abstract fun isFavourite(restaurantSummary: RestaurantSummary): Boolean

    abstract fun favouriteIconClicked(restaurantSummary: RestaurantSummary): Flow<Boolean>
}
