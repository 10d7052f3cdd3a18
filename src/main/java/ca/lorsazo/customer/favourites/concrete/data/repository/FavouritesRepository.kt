/*
 * Keeps an in-memory map of favourite restaurants, keyed by id, and mirrors add and remove actions
 * to a remote API. Each change is applied to the map first and undone if the API returns an error.
 * The summary-based methods throw on failure. The id-based methods report the outcome as an event
 * on a state flow. updateAllFavourites replaces the whole map in one step.
 */
package ca.lorsazo.customer.favourites.concrete.data.repository

import ca.lorsazo.customer.favourites.api.repository.IFavouritesRepository
import ca.lorsazo.customer.favourites.api.ui.FavouritesState
import ca.lorsazo.customer.favourites.api.usecase.IFavouritesParamsProvider
import ca.lorsazo.customer.favourites.concrete.data.network.FavouritesAPI
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class FavouritesRepository(
    private val favouritesApi: FavouritesAPI,
    private val favouritesParamsProvider: IFavouritesParamsProvider,
) : IFavouritesRepository {

    /**
     * Keyed by restaurant id. getAllFavourites returns this same instance rather than a copy, so
     * callers see later changes to it.
     */
    private val favouritesHashMap: HashMap<String, RestaurantSummary> = HashMap()
    /**
     * Starts as null, so collectors see no outcome until the first id-based call finishes. Each
     * outcome is wrapped in a new Event.
     */
    private val favouritesApiCallEventFlow: MutableStateFlow<Event<FavouritesState>?> = MutableStateFlow(null)


    override fun isFavourite(restaurantId: String): Boolean = favouritesHashMap.containsKey(restaurantId)

    override fun getFavouritesState(): Flow<Event<FavouritesState>?> = favouritesApiCallEventFlow

    override suspend fun setFavourite(restaurantSummary: RestaurantSummary, syncRemote: Boolean) {
        val id = restaurantSummary.id

        favouritesHashMap[id] = restaurantSummary

        // With syncRemote false, only the map changes, and nothing can fail or be rolled back.
        if (!syncRemote) return

        when (favouritesApi.addFavourite(id)) {
            is NetworkResponse.Success -> {}
            is NetworkResponse.Error -> {
                // Undoes the optimistic insert, then throws so the caller can react to the
                // failure.
                favouritesHashMap.remove(restaurantSummary.id)
                throw Exception("Favourites not set")
            }
        }
    }

    override suspend fun removeFavourite(restaurantSummary: RestaurantSummary, syncRemote: Boolean) {
        favouritesHashMap.remove(restaurantSummary.id)

        if (!syncRemote) return

        when (favouritesApi.removeFavourite(restaurantSummary.id)) {
            is NetworkResponse.Success -> {}
            is NetworkResponse.Error -> {
                // Puts the removed summary back before throwing.
                favouritesHashMap[restaurantSummary.id] = restaurantSummary
                throw Exception("Favourite not removed")
            }
        }
    }

    override fun getAllFavourites(): HashMap<String, RestaurantSummary> =
        favouritesHashMap

    override fun updateAllFavourites(favourites: List<RestaurantSummary>) {
        // Clearing first drops any id missing from the new list. If the list holds duplicate ids,
        // the last item with that id wins.
        favouritesHashMap.clear()
        favourites.forEach {
            favouritesHashMap[it.id] = it
        }
    }

    /**
     * Subscribing and disposing at once only catches restaurants delivered during the subscribe
     * call. If none match, the id is still sent to the API, but no map entry is added.
     */
    override suspend fun favouriteById(id: String) {
        // Cache the matching restaurant from the provided restaurants, if present
        favouritesParamsProvider.restaurants.subscribe { restaurants ->
            restaurants.firstOrNull { it.id == id }?.let { summary ->
                favouritesHashMap[id] = summary
            }
        }.dispose()

        when (favouritesApi.addFavourite(id)) {
            is NetworkResponse.Success -> {
                favouritesApiCallEventFlow.value = Event(FavouritesState.FAV_ADD_SUCCEEDED)
            }
            is NetworkResponse.Error -> {
                // Removes the entry on error, whether or not one was cached above.
                favouritesHashMap.remove(id)
                favouritesApiCallEventFlow.value = Event(FavouritesState.FAV_ADD_FAILED)
            }
        }
    }

    override suspend fun unFavouriteById(id: String) {
        // Saved so a failed remote removal can restore it. It is null when the id was not cached,
        // and then nothing is restored.
        val prevItem = favouritesHashMap[id]
        favouritesHashMap.remove(id)

        when (favouritesApi.removeFavourite(id)) {
            is NetworkResponse.Success -> {
                favouritesApiCallEventFlow.value = Event(FavouritesState.FAV_REMOVE_SUCCEEDED)
            }
            is NetworkResponse.Error -> {
                // Restore the previous entry if removal failed
                prevItem?.let { favouritesHashMap[id] = prevItem }
                favouritesApiCallEventFlow.value = Event(FavouritesState.FAV_REMOVE_FAILED)
            }
        }
    }
}
