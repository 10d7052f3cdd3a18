/*
 * A pair combiner that ignores its first argument and returns the second, which must be an
 * OrderType.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.BiFunction

class RestaurantsViewModelImplWithLatestFrom5<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any =
        (t2 as OrderType) as (R & Any)
}
