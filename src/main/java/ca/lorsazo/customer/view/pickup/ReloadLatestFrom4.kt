/*
 * Ignores the Boolean, whatever its value, and returns the paired restaurant summary list
 * unchanged.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.RestaurantSummary

import io.reactivex.functions.BiFunction

class ReloadLatestFrom4 : BiFunction<Boolean, List<RestaurantSummary>, List<RestaurantSummary>> {
    override fun apply(t1: Boolean, t2: List<RestaurantSummary>): List<RestaurantSummary> =
        t2
}
