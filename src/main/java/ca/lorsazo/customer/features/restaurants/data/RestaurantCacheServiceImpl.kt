/*
 * Keeps recent restaurant result lists in an Android LruCache that holds at most ten keys, because
 * each entry counts as size one by default. Lookups rely on Tuple3 equality, so two keys match
 * only when the search, the sort option and the parameters are all equal. getOrPut reads through
 * get and writes through put, and it runs the supplier only on a miss.
 */
package ca.lorsazo.customer.features.restaurants.data

import android.util.LruCache

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

class RestaurantCacheServiceImpl() : RestaurantCacheService {
    private val lruCache = LruCache<
        Tuple3<Option<RestaurantSearch>, Option<SortOption>, RestaurantsSearchParameters>,
        List<RestaurantSummary>
        >(CACHE_SIZE)

    override fun put(
        key: Tuple3<Option<RestaurantSearch>, Option<SortOption>, RestaurantsSearchParameters>,
        value: List<RestaurantSummary>,
    ): List<RestaurantSummary> {
        lruCache.put(key, value)
        return value
    }

    /**
     * A cached empty list counts as a hit, since only a missing entry yields None.
     */
    override fun getOrPut(
        key: Tuple3<Option<RestaurantSearch>, Option<SortOption>, RestaurantsSearchParameters>,
        defaultValue: () -> List<RestaurantSummary>,
    ): List<RestaurantSummary> =
        when (val existingValue = get(key)) {
            is None -> put(key, defaultValue.invoke())
            is Some -> existingValue.t
        }

    /**
     * LruCache.get returns null on a miss, which fromNullable turns into None; a hit also marks
     * the entry as most recently used.
     */
    override operator fun get(
        key: Tuple3<Option<RestaurantSearch>, Option<SortOption>, RestaurantsSearchParameters>,
    ): Option<List<RestaurantSummary>> = Option.fromNullable(lruCache.get(key))

    /**
     * Drops every entry, so the next getOrPut for any key calls its supplier again.
     */
    override fun clear() {
        lruCache.evictAll()
    }

    companion object {
        const val CACHE_SIZE = 10
    }
}
