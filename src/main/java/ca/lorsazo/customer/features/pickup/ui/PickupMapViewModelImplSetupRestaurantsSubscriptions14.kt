/*
 * Wraps a String as the Right value of the marker-or-String Either.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Either
import arrow.core.right

import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions14 : Function1<String, Either<PickupMapMarker, String>> {
    override fun invoke(it: String) = it.right()
}
