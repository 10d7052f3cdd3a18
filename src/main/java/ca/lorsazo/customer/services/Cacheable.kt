/*
 * Clears, reads back as an Option, and saves a T within a given storage S.
 */
package ca.lorsazo.customer.services

import arrow.core.Option

interface Cacheable<S, T> {
    fun clear(storage: S)
    fun retrieve(storage: S): Option<T>
    fun save(storage: S, value: T)
}
