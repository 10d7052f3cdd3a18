/*
 * An Rx predicate that passes a restaurants, sort option, flag triple only when its third element,
 * the pickup flag, is true.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple3

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.SortOption

import io.reactivex.functions.Predicate

object PickupFlagSelector : Predicate<Tuple3<List<RestaurantSummary>, SortOption, Boolean>> {
    override fun test(t: Tuple3<List<RestaurantSummary>, SortOption, Boolean>): Boolean {
        val (_, _, isPickup) = t
        return isPickup
    }
}
