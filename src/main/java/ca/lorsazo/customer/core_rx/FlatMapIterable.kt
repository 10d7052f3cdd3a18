/*
 * Turns an Iterable into an Observable of its elements in iteration order; an empty Iterable gives
 * a source that only completes.
 */
package ca.lorsazo.customer.core_rx

import io.reactivex.Observable
import io.reactivex.ObservableSource

// ktlint-disable filename
private object FlatMapIterable : (Iterable<*>) -> ObservableSource<*> {
    override fun invoke(it: Iterable<*>): ObservableSource<*> = Observable.fromIterable(it)
}
