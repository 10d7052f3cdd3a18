/*
 * Turns a list of map markers into an Observable that emits each marker in list order and then
 * completes.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object MarkersToObservable: Function<List<PickupMapMarker>, Observable<PickupMapMarker>> {
    override fun apply(markers: List<PickupMapMarker>): Observable<PickupMapMarker> {
        return Observable.fromIterable(markers)
    }
}
