/*
 * Declares saving, optional retrieval and clearing of a value T in storage S.
 */
package ca.lorsazo.customer.core_android.caching

import arrow.core.Option

interface Cacheable<S, T> {

    fun save(storage: S, value: T)

    fun retrieve(storage: S): Option<T>

    fun clear(storage: S)
}
