/*
 * Defines how favourite restaurants are stored and changed. Favourites can be added or removed by
 * id or by summary, with a flag saying whether to sync the change remotely. Callers can also
 * replace the whole set, check one restaurant, read all favourites as a map keyed by id, and
 * observe add or remove outcomes as events.
 */
package ca.lorsazo.customer.favourites.api.repository

import ca.lorsazo.customer.favourites.api.ui.FavouritesState
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import kotlinx.coroutines.flow.Flow

interface IFavouritesRepository {
    suspend fun unFavouriteById(id: String)
    suspend fun favouriteById(id: String)
    suspend fun setFavourite(restaurantSummary: RestaurantSummary, syncRemote: Boolean)
    suspend fun removeFavourite(restaurantSummary: RestaurantSummary, syncRemote: Boolean)
    fun updateAllFavourites(favourites: List<RestaurantSummary>)
    fun isFavourite(restaurantId: String): Boolean
    fun getAllFavourites(): HashMap<String, RestaurantSummary>
    /**
     * The flow's element type is nullable, so collectors must handle a null instead of an event.
     */
    fun getFavouritesState(): Flow<Event<FavouritesState>?>
}
