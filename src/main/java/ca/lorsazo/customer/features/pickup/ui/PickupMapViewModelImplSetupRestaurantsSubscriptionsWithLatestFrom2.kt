/*
 * Serves as an RxJava BiFunction that unpacks the upstream Triple of groups, selectedRestaurantId
 * and sortState and appends the latest Boolean, returning all four in that order as a Tuple4.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple4

import io.reactivex.functions.BiFunction

class PickupMapViewModelImplSetupRestaurantsSubscriptionsWithLatestFrom2<T1, T2, R>: BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: T1 & Any, latest: T2 & Any): R & Any {
        val (groupedRestaurants, selectedRestaurantId, sortState) = upstream as Triple<List<*>, Pair<*, *>, Boolean>
        return Tuple4(groupedRestaurants, selectedRestaurantId, sortState, latest as Boolean) as (R & Any)
    }
}
