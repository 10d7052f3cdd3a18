package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Option
import arrow.core.Tuple3
import arrow.core.None

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

interface RestaurantCacheService {
    /**
     * Returns the value it stored, so a caller can cache and use a result in one expression.
     */
    fun put(
        key: Tuple3<Option<String>, Option<Location>, RestaurantsSearchParameters>,
        value: List<RestaurantSummary>
    ): List<RestaurantSummary>

    fun getOrPut(
        key: Tuple3<Option<String>, Option<Location>, RestaurantsSearchParameters>,
        defaultValue: () -> List<RestaurantSummary>
    ): List<RestaurantSummary>

    fun get(
        key: Tuple3<Option<String>, Option<Location>, RestaurantsSearchParameters>
    ): Option<List<RestaurantSummary>>
    fun clear()

    /**
     * Key with both options empty, for entries that depend only on the search parameters.
     */
    fun defaultKey(
        parameters: RestaurantsSearchParameters
    ) = Tuple3<Option<String>, Option<Location>, RestaurantsSearchParameters>(
        None, None, parameters
    )
}
