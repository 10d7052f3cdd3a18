/*
 * Passes a value downstream only when its paired flag is false.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable

internal class NotReloadingMapper<T> :
    io.reactivex.functions.Function<Pair<T, Boolean>, Observable<T>> {

    override fun apply(pair: Pair<T, Boolean>): Observable<T> =
        if (pair.second)
            /**
             * An empty Observable completes without emitting, so the value is dropped while the
             * flag is true.
             */
            Observable.empty()
        else
            Observable.just(pair.first)
}
