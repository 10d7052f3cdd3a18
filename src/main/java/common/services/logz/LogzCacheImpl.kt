/*
 * Holds pending log records in memory, keyed by id, so a repeated id replaces the stored record
 * instead of adding one. Each add or remove pushes through a PublishSubject whether the count has
 * reached the configured size, and a late subscriber receives no earlier value.
 */
package common.services.logz

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.publish.PublishSubject

class LogzCacheImpl(
    private val size: Int
) : LogzCache<LogzData> {
    private val cache: MutableMap<Long, LogzData> = mutableMapOf()
    private val isFullRelay: PublishSubject<Boolean> = PublishSubject()

    private fun MutableMap<Long, LogzData>.removeAll(entries: Iterable<LogzData>) =
        entries.forEach { element ->
            remove(element.id)
        }

    private fun updateIsFull() {
        // For example, with size 3 the third distinct add emits true; with size 0 every emission
        // is true.
        val cacheIsFull =  cache.size >= size

        isFullRelay.onNext(cacheIsFull)
    }

    override fun add(element: LogzData) {
        cache[element.id] = element

        updateIsFull()
    }

    override fun clear() = cache.clear()

    override fun get(): Iterable<LogzData> =
        cache.values

    override fun isFull(): Observable<Boolean> =
        isFullRelay

    override fun remove(element: LogzData) {
        cache.remove(element.id)

        updateIsFull()
    }

    override fun remove(list: List<LogzData>) {
        cache.removeAll(list)

        updateIsFull()
    }
}
