/*
 * Returns the Boolean second element of the pair unchanged; the restaurant group list beside it is
 * not read.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions3 : Function1<Pair<List<PickupGroupRestaurants>, Boolean>, Boolean> {
    override fun invoke(pair: Pair<List<PickupGroupRestaurants>, Boolean>): Boolean = pair.second!!
}
