/*
 * Emits each id in the list in order; an empty list completes at once.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object IdsToObservable: Function<List<String>, Observable<String>> {
    override fun apply(ids: List<String>): Observable<String> {
        return Observable.fromIterable(ids)
    }
}
