// R8 host function (the Brotli decoder has no withLatestFrom, and is not on the class path): hands on to
// RxKotlin's Observable.withLatestFrom.
@file:JvmName("_HostFunctions")

package org.brotli.dec

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.withLatestFrom as rxWithLatestFrom

fun <T : Any, U : Any> Observable<T>.withLatestFrom(other: ObservableSource<U>): Observable<Pair<T, U>> =
    rxWithLatestFrom(other)
