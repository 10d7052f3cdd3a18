// R8 host function (no library has asObservable in coil.size): hands on to Reaktive's Single.asObservable.
@file:JvmName("_HostFunctions")

package coil.size

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asObservable as reaktiveAsObservable

fun <T> Single<T>.asObservable(): Observable<T> = reaktiveAsObservable()
