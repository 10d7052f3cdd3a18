/*
 * Turns a Unit and a flag into a stream: true emits one Unit then completes, false completes
 * empty, so flatMapping filters events.
 */
package ca.lorsazo.customer.features.home.ui.header

import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.Pair

object ObservableIfTrue : (Pair<Unit, Boolean>) -> ObservableSource<Unit> {
    override fun invoke(pair: Pair<Unit, Boolean>): ObservableSource<Unit> =
        if (pair.second) Observable.just(Unit) else Observable.empty()
}
