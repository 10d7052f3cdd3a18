/*
 * Flattens a list of restaurant groups into an Observable that emits each group in list order and
 * then completes.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object GroupRestaurantsToObservable: Function<List<PickupGroupRestaurants>, Observable<PickupGroupRestaurants>> {
    override fun apply(restaurants: List<PickupGroupRestaurants>): Observable<PickupGroupRestaurants> {
        return Observable.fromIterable(restaurants)
    }
}
