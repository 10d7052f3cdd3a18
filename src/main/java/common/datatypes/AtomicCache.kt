/*
 * Holds one cached value along with the parameters it was stored under and the time it was stored.
 * A read returns the value only when the parameters match exactly and the entry is no older than
 * expiresAfter milliseconds by the clock's epoch time.
 */
package common.datatypes

import common.platform.Clock

class AtomicCache<T>(
    private val clock: Clock,
    private val expiresAfter: Long,
) {
    /**
     * Defaults to null before the first write, so reads made before any update miss.
     */
    private var cache: CachedItem<T>? by AtomicProperty { null }

    fun invalidate() {
        cache = null
    }

    /**
     * Parameters are compared by map equality. Example: a value stored at 1000 with expiresAfter
     * 500 is still returned at 1500, but not at 1501.
     */
    fun matching(parameters: Map<String, Any?> = emptyMap()): T? {
        return cache.takeIf { it?.parameters == parameters }
            ?.takeIf { it.updatedAt + expiresAfter >= clock.epochMillis }
            ?.value
    }

    fun update(value: T?, parameters: Map<String, Any?> = emptyMap()) {
        // A null value clears the cache instead of storing an entry.
        cache = value?.let {
            CachedItem(
                value = it,
                updatedAt = clock.epochMillis,
                parameters = parameters,
            )
        }
    }
}
