/*
 * Drops the Boolean flag from the pair and returns the list of restaurant groups as it is, even
 * when empty.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions4 : Function1<Pair<List<PickupGroupRestaurants>, Boolean>, List<PickupGroupRestaurants>> {
    override fun invoke(pair: Pair<List<PickupGroupRestaurants>, Boolean>) = pair.first
}
