/*
 * Holds the most recently fetched carousels in one MutableStateFlow shared by all three methods.
 * refreshCategoriesCarousel calls the API and replaces the whole list. Collectors of
 * observeCategoriesCarousel receive each replacement, and getRestaurantsFromCarouselWithId reads
 * the current snapshot. Before the first successful refresh, lookups find nothing.
 */
package ca.lorsazo.customer.features.restaurants.data.network.repositories

import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.features.restaurants.data.network.CategoriesApi
import ca.lorsazo.customer.features.restaurants.model.CategoriesCarouselItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CategoriesRepository(private val categoriesApi: CategoriesApi) :
    ICategoriesRepository {

    private val categoriesList =
        MutableStateFlow<List<CategoriesCarouselItem>>(listOf())

    override fun getRestaurantsFromCarouselWithId(id: String): List<RestaurantSummary> {
        val restaurantsList = mutableListOf<RestaurantSummary>()
        // Takes the first carousel whose id matches. With no match, or before any refresh, an
        // empty list is returned.
        categoriesList.value.firstOrNull { it.carouselId == id }
            ?.let {
                val open = it.openRestaurants
                // Closed restaurants come before open ones, so closed [A] and open [B, C] give [A,
                // B, C].
                restaurantsList.addAll(it.closedRestaurants + open)
            }
        return restaurantsList
    }

    override fun observeCategoriesCarousel(): Flow<List<CategoriesCarouselItem>> {
        return categoriesList
    }

    override suspend fun refreshCategoriesCarousel(
        restaurantsSearchParameters: RestaurantsSearchParameters
    ) {
        when (
            val networkResponse = categoriesApi.getCategories(
                restaurantsSearchParameters.orderType,
                restaurantsSearchParameters.location.latitude,
                restaurantsSearchParameters.location.longitude,
                restaurantsSearchParameters.requestTime.orNull(),
                true,
            )
        ) {
            is NetworkResponse.Success -> categoriesList.value = networkResponse.body.carousels
            is NetworkResponse.Error -> categoriesList.value = listOf()
        }
    }
}
