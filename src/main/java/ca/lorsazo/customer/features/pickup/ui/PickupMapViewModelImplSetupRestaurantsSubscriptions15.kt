/*
 * Folds Either operations into a set of ids: a Left marker adds its id and a Right string removes
 * it. E.g. {a}, then Left b gives {a, b}, then Right a gives {b}.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Either

import kotlin.jvm.functions.Function2

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions15 : Function2<Set<String>, Either<PickupMapMarker, String>, Set<String>> {
    override fun invoke(acc: Set<String>, operation: Either<PickupMapMarker, String>) = when (operation) {
        is Either.Right -> acc - operation.b
        is Either.Left -> acc + operation.a.id
    }
}
