/*
 * Emits (previous, current) only when the current slot holds a value. A None current gives an
 * empty source; otherwise the result pairs the previous Option with the unwrapped current.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.Observable
import io.reactivex.ObservableSource

// ktlint-disable filename
private object ZipWithPreviousFlatten :
    (Pair<Option<Any>, Option<Any>>) -> ObservableSource<*> {
    override fun invoke(pair: Pair<Option<Any>, Option<Any>>) =
        when (val current = pair.second) {
            is None -> Observable.empty<Pair<Option<Any>, Any>>()
            is Some -> Observable.just(pair.first to current.t)
        }
}
