/*
 * Returns the negation of the pair's Boolean flag, so true yields false; the restaurant group list
 * is never inspected.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupRestaurantsSubscriptions1 : Function1<Pair<List<PickupGroupRestaurants>, Boolean>, Boolean> {
    override fun invoke(pair: Pair<List<PickupGroupRestaurants>, Boolean>) = !pair.second
}
