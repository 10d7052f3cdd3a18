/*
 * Backs RestaurantCacheService with an Android LruCache, which drops the least recently used
 * entries once it is over its limit. put stores the list and returns it, which lets getOrPut cache
 * and return the computed list in one step.
 */
package ca.lorsazo.customer.services

import android.util.LruCache
import arrow.core.Option
import arrow.core.getOrElse
import ca.lorsazo.customer.model.RestaurantSummary

class RestaurantCacheServiceImpl : RestaurantCacheService {
    private val lruCache = LruCache<RestaurantCacheKey, List<RestaurantSummary>>(CACHE_SIZE)

    override fun get(
        key: RestaurantCacheKey
    ): Option<List<RestaurantSummary>> =
        Option.fromNullable(lruCache.get(key))

    override fun put(
        key: RestaurantCacheKey,
        value: List<RestaurantSummary>
    ): List<RestaurantSummary> {
        lruCache.put(key, value)
        return value
    }

    override fun getOrPut(
        key: RestaurantCacheKey,
        defaultValue: () -> List<RestaurantSummary>
    ): List<RestaurantSummary> =
        get(key).getOrElse { put(key, defaultValue()) }

    override fun clear() {
        lruCache.evictAll()
    }

    companion object {
        /**
         * LruCache's default sizeOf counts each entry as 1, so this limit is 4,194,304 entries,
         * not bytes.
         */
        const val CACHE_SIZE: Int = 1024 * 1024 * 4
    }
}
