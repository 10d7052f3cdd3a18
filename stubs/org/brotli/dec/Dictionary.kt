// R8 host class: the optimised build moved calls into org.brotli.dec.Dictionary, a class of the Brotli decoder,
// which is not on the class path. Each member hands on to RxBinding 3's view observables.
package org.brotli.dec

import android.view.View
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.view.clicks as rxClicks
import com.jakewharton.rxbinding3.view.focusChanges as rxFocusChanges
import io.reactivex.Observable

object Dictionary {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.rxClicks()

    @JvmStatic
    fun focusChanges(view: View): InitialValueObservable<Boolean> = view.rxFocusChanges()
}
