/*
 * Supplies search data as Observable streams, each emitting either an error or a value;
 * formatRestaurants reads the restaurant pair as closed, then open.
 */
package ca.lorsazo.customer.services

import arrow.core.Either

import ca.lorsazo.customer.model.RestaurantSummary

import io.reactivex.Observable

interface RestaurantSearchService {
    fun refresh()
    fun suggestedSearches(): Observable<Either<RestaurantSearchError, List<String>>>
    fun searchCuisines(query: String): Observable<Either<RestaurantSearchError, List<String>>>
    fun searchRestaurants(query: String): Observable<Either<RestaurantSearchError, Pair<List<RestaurantSummary>, List<RestaurantSummary>>>>
}
