/*
 * A pair combiner that takes the Int in the first slot of a Tuple2 and pairs it with an OrderType.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.BiFunction

class RestaurantsViewModelImplWithLatestFrom7<T1, T2, R> : BiFunction<T1, T2, R> {
    /**
     * The second slot of the incoming Tuple2 is dropped.
     */
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any =
        Tuple2((t1 as Tuple2<*, *>).a as Int, t2 as OrderType) as (R & Any)
}
