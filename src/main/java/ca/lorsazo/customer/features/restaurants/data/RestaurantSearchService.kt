/*
 * Contract for restaurant search: reactive streams of recent searches, restaurant and cuisine
 * results and suggested searches, plus commands to refresh and to save, remove or clear recent
 * terms. The search streams emit Either, with a RestaurantSearchError case on the left side.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import io.reactivex.Observable

interface RestaurantSearchService {

    fun recentSearches(): Observable<List<String>>

    fun clearRecentSearches()

    fun refresh()

    fun removeRecentSearchTerm(term: String)

    /**
     * Saves a term to recent searches.
     */
    fun saveRecentSearchTerm(term: String)

    /**
     * Searches restaurants.
     */
    fun searchRestaurants(query: String): Observable<Either<RestaurantSearchError.NoRestaurantsAvailable, Feed>>

    /**
     * Searches cuisines.
     */
    fun searchCuisines(query: String): Observable<Either<RestaurantSearchError.NoCuisinesAvailable, Feed.Block.Cuisines>>

    /**
     * A list of suggested searches.
     */
    fun suggestedSearches(): Observable<Either<RestaurantSearchError, SuggestedSearch>>
}
