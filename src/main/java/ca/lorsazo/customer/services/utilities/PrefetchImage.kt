/*
 * Prefetches images from a single URL or a list of URLs, with each call completing as a
 * Single<Unit>.
 */
package ca.lorsazo.customer.services.utilities

import io.reactivex.Single

interface PrefetchImage {
    fun prefetch(url: String): Single<Unit>
    fun prefetch(urls: List<String>): Single<Unit>
}
