/*
 * Maps a list of pickup groups to their ids, keeping order and any duplicates.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.functions.Function

object PickupGroupIdsMapper : Function<List<PickupGroupRestaurants>, List<String>> {
    override fun apply(t: List<PickupGroupRestaurants>): (List<String>) {
        return t.map { it.id }
    }
}
