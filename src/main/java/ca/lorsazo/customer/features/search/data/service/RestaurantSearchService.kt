/*
 * Defines restaurant search as Observable streams: cuisine and restaurant queries, suggested
 * searches, and a history of recent search terms that can be added to, removed from or cleared.
 * Query failures arrive as Left values of RestaurantSearchError inside the stream. The
 * recent-search stream carries plain string lists.
 */
package ca.lorsazo.customer.features.search.data.service

import arrow.core.Either
import ca.lorsazo.customer.features.search.model.RestaurantSearchError
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.Observable

interface RestaurantSearchService {
    fun searchCuisines(query: String): Observable<Either<RestaurantSearchError, List<String>>>
    fun searchRestaurants(query: String): Observable<Either<RestaurantSearchError, Pair<List<RestaurantSummary>, List<RestaurantSummary>>>>

    fun suggestedSearches(): Observable<Either<RestaurantSearchError, List<String>>>
    fun refresh()

    fun recentSearches(): Observable<List<String>>
    fun saveRecentSearchTerm(term: String)
    fun removeRecentSearchTerm(term: String)
    fun clearRecentSearches()
}
