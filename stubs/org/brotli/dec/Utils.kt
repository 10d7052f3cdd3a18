// R8 host class: the optimised build moved calls into org.brotli.dec.Utils, a class of the Brotli decoder, which
// is not on the class path. Each member hands on to RxBinding 3's TextView.textChanges or RxKotlin's
// withLatestFrom.
package org.brotli.dec

import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.widget.textChanges as rxTextChanges
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.withLatestFrom as rxWithLatestFrom

object Utils {
    @JvmStatic
    fun textChanges(view: TextView): InitialValueObservable<CharSequence> = view.rxTextChanges()

    @JvmStatic
    fun <T : Any, U : Any> withLatestFrom(source: Observable<T>, other: ObservableSource<U>): Observable<Pair<T, U>> =
        source.rxWithLatestFrom(other)
}
