/*
 * Flattens a list of markers into an Observable that emits each one in list order; an empty list
 * completes without emitting.
 */
package ca.lorsazo.customer.features.pickup.ui

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions11 : Function1<List<PickupMapMarker>, ObservableSource<PickupMapMarker>> {
    override fun invoke(it: List<PickupMapMarker>) = Observable.fromIterable(it)
}
