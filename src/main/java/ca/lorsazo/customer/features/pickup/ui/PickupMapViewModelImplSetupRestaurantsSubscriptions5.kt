/*
 * Emits each restaurant group of the list as a separate Observable item, in list order, so that
 * later steps handle one group at a time.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions5 : Function1<List<PickupGroupRestaurants>, ObservableSource<PickupGroupRestaurants>> {
    override fun invoke(it: List<PickupGroupRestaurants>) = Observable.fromIterable(it)
}
