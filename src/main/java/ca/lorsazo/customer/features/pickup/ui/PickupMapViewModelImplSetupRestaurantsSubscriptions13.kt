/*
 * Turns a list of strings into an Observable that emits each string in order and then completes.
 */
package ca.lorsazo.customer.features.pickup.ui

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions13 : Function1<List<String>, ObservableSource<String>> {
    override fun invoke(it: List<String>) = Observable.fromIterable(it)
}
