/*
 * Contract for the favourites store: read or replace the local set, test one id, and add or remove
 * one restaurant, where syncRemote chooses whether the server is called.
 */
package ca.lorsazo.customer.features.favourites.modules

import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary

interface IFavouritesRepository {
    fun getAllFavourites(): HashMap<String, RestaurantSummary>

    suspend fun removeFavourite(restaurantSummary: RestaurantSummary, syncRemote: Boolean)

    suspend fun setFavourite(restaurantSummary: RestaurantSummary, syncRemote: Boolean)

    fun updateAllFavourites(favourites: List<RestaurantSummary>)

    fun isFavourite(restaurantId: String): Boolean
}
