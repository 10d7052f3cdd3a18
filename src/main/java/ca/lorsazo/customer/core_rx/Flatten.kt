/*
 * Unwraps an Option into an Observable: None becomes an empty source and Some becomes a
 * single-item source, so flat-mapping with it drops absent values.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.Observable
import io.reactivex.ObservableSource

// ktlint-disable filename
private object Flatten : (Option<Any>) -> ObservableSource<*> {
    override fun invoke(option: Option<Any>) = when (option) {
        is None -> Observable.empty<Any>()
        is Some -> Observable.just(option.t)
    }
}
