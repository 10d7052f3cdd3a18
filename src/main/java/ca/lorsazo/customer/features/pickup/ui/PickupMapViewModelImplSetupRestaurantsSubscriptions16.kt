/*
 * Maps any Unit input to an empty set of strings, whatever the input.
 */
package ca.lorsazo.customer.features.pickup.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions16 : Function1<Unit, Set<String>> {
    override fun invoke(it: Unit) = setOf<String>()
}
