/*
 * Defines the carousel source: refresh fetches carousels for the given search parameters, observe
 * streams the current list, and the id lookup returns one carousel's restaurants from the latest
 * data.
 */
package ca.lorsazo.customer.features.restaurants.data.network.repositories

import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.features.restaurants.model.CategoriesCarouselItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import kotlinx.coroutines.flow.Flow

interface ICategoriesRepository {
    fun getRestaurantsFromCarouselWithId(id: String): List<RestaurantSummary>
    fun observeCategoriesCarousel(): Flow<List<CategoriesCarouselItem>>
    suspend fun refreshCategoriesCarousel(restaurantsSearchParameters: RestaurantsSearchParameters)
}
