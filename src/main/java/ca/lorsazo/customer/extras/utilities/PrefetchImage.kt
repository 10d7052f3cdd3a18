/*
 * Starts image prefetches and returns Deferred handles for each URL requested.
 */
package ca.lorsazo.customer.extras.utilities

import kotlinx.coroutines.Deferred

interface PrefetchImage {
    fun prefetch(url: String): Deferred<*>
    fun prefetch(urls: List<String>): Collection<Deferred<*>>
}
