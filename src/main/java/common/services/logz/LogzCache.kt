package common.services.logz

import com.badoo.reaktive.observable.Observable

/**
 * Buffers log entries and tells observers when capacity is reached.
 */
interface LogzCache<T> {
    fun add(element: T)
    fun clear()
    fun get(): Iterable<T>
    /**
     * Observable that indicates if the cache is full.
     */
    fun isFull(): Observable<Boolean>
    fun remove(element: T)
    /**
     * Removes every listed element in one step, emitting a single isFull update.
     */
    fun remove(list: List<T>)
}
