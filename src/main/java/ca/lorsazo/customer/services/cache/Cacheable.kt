/*
 * Contract for saving a value in a given storage, reading it back as an Option, and clearing it.
 */
package ca.lorsazo.customer.services.cache

import arrow.core.Option

interface Cacheable<S, T> {

    fun save(storage: S, value: T)

    fun retrieve(storage: S): Option<T>

    fun clear(storage: S)
}
