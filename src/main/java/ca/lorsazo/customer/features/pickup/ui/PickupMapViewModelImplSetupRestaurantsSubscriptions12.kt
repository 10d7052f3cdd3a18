/*
 * Lifts a marker into Either as its Left value, leaving the Right slot for String values.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Either
import arrow.core.left

import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions12 : Function1<PickupMapMarker, Either<PickupMapMarker, String>> {
    override fun invoke(it: PickupMapMarker) = it.left()
}
