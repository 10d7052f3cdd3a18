/*
 * Serves as an RxJava BiFunction that splits the upstream pair of grouped restaurants and sort
 * option and appends the latest Boolean, returning the three values as a Tuple3. The upstream must
 * be a Pair and latest a Boolean, or the casts throw.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple3

import ca.lorsazo.customer.features.restaurants.data.SortOption

import io.reactivex.functions.BiFunction

class PickupMapViewModelImplSetupRestaurantsSubscriptionsWithLatestFrom1<T1, T2, R>: BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: T1 & Any, latest: T2 & Any): R & Any {
        val (groupedRestaurants, sortState) = upstream as Pair<List<*>, SortOption>
        return Tuple3(groupedRestaurants, sortState, latest as Boolean) as (R & Any)
    }
}
