/*
 * Defines a cache of restaurant summary lists keyed by search, sort option and parameters. With
 * getOrPut, callers compute a list only when it is missing. defaultKey builds the key used when no
 * search or sort is given.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple3
import ca.lorsazo.customer.model.RestaurantSummary

interface RestaurantCacheService {

    fun get(
        key: RestaurantCacheKey
    ): Option<List<RestaurantSummary>>

    fun put(
        key: RestaurantCacheKey,
        value: List<RestaurantSummary>
    ): List<RestaurantSummary>

    fun getOrPut(
        key: RestaurantCacheKey,
        defaultValue: () -> List<RestaurantSummary>
    ): List<RestaurantSummary>

    fun clear()

    /**
     * Both Options are None, so this key never matches one that carries a search or a sort.
     */
    fun defaultKey(parameters: RestaurantsSearchParameters): Tuple3<None, None, RestaurantsSearchParameters> =
        Tuple3(None, None, parameters)

}
