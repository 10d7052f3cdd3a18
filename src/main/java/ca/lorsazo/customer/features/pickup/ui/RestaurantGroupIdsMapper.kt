/*
 * Turns a list of pickup groups into their id strings, one per group, in the same order.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants

private object RestaurantGroupIdsMapper : Function1<List<PickupGroupRestaurants>, List<String>> {
  override operator fun invoke(groups: List<PickupGroupRestaurants>) =
    groups.map { it.id }
}
