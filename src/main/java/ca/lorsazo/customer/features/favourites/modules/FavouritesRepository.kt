/*
 * Keeps an in-memory map of favourite restaurants keyed by id, and can mirror each add or remove
 * to the server through FavouritesAPI. Each change is applied to the map first. When the remote
 * call returns an Error, the local change is undone and an exception is thrown, so the map matches
 * the server. With syncRemote false, only the map changes.
 */
package ca.lorsazo.customer.features.favourites.modules

import ca.lorsazo.customer.features.favourites.network.FavouritesAPI
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary
import com.haroldadmin.cnradapter.NetworkResponse

class FavouritesRepository(private val favouritesApi: FavouritesAPI) : IFavouritesRepository {
    /**
     * Keyed by RestaurantSummary.id, so adding an id that is already present replaces the stored
     * summary instead of adding a second entry.
     */
    private val favouritesHashMap = hashMapOf<String, RestaurantSummary>()

    override fun getAllFavourites(): HashMap<String, RestaurantSummary> = favouritesHashMap

    override suspend fun removeFavourite(
        restaurantSummary: RestaurantSummary,
        syncRemote: Boolean
    ) {
        favouritesHashMap.remove(restaurantSummary.id)

        if (!syncRemote) return

        when (val remove = favouritesApi.removeFavourite(restaurantSummary.id)) {
            is NetworkResponse.Success -> {
                //do nothing
            }
            is NetworkResponse.Error -> {
                // Puts back the entry removed above, then throws so the caller can report that the
                // removal failed.
                favouritesHashMap[restaurantSummary.id] = restaurantSummary
                throw Exception("Favourite not removed")
            }
        }

    }

    override suspend fun setFavourite(restaurantSummary: RestaurantSummary, syncRemote: Boolean) {
        favouritesHashMap[restaurantSummary.id] = restaurantSummary
        if (!syncRemote) return

        when (val add = favouritesApi.addFavourite(restaurantSummary.id)) {
            is NetworkResponse.Success -> {
                //do nothing
            }

            is NetworkResponse.Error -> {
                // Undoes the insert made above before throwing, so after a failed add the id is
                // absent from the map.
                favouritesHashMap.remove(restaurantSummary.id)
                throw Exception("Favourites not set")
            }
        }

    }

    /**
     * Clearing first makes the map hold exactly the given list; duplicate ids keep the last
     * summary in the list.
     */
    override fun updateAllFavourites(favourites: List<RestaurantSummary>) {
        favouritesHashMap.clear()
        favourites.forEach {
            favouritesHashMap[it.id] = it
        }
    }


    override fun isFavourite(restaurantId: String): Boolean =
        favouritesHashMap.containsKey(restaurantId)


}
