/*
 * Declares a cache of restaurant summary lists keyed by an optional search, an optional sort
 * option and the search parameters. get reports a miss as None rather than null. put hands back
 * the stored list so callers can return it directly, and defaultKey builds the key for a query
 * with no search and no sort.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Option
import arrow.core.Tuple3
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import arrow.core.None

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

interface RestaurantCacheService {
    fun put(
        key: Tuple3<Option<RestaurantSearch>, Option<SortOption>, RestaurantsSearchParameters>,
        value: List<RestaurantSummary>
    ): List<RestaurantSummary>

    fun getOrPut(
        key: Tuple3<Option<RestaurantSearch>, Option<SortOption>, RestaurantsSearchParameters>,
        defaultValue: () -> List<RestaurantSummary>
    ): List<RestaurantSummary>

    operator fun get(
        key: Tuple3<Option<RestaurantSearch>, Option<SortOption>, RestaurantsSearchParameters>
    ): Option<List<RestaurantSummary>>
    fun clear()

    fun defaultKey(
        parameters: RestaurantsSearchParameters
    ) = Tuple3<Option<RestaurantSearch>, Option<SortOption>, RestaurantsSearchParameters>(
        None, None, parameters
    )
}
