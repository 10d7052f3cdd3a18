/*
 * Wraps a marker as the Left value of an Either whose Right side carries String values.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Either
import arrow.core.left

import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions10 : Function1<PickupMapMarker, Either<PickupMapMarker, String>> {
    override fun invoke(it: PickupMapMarker) = it.left()
}
