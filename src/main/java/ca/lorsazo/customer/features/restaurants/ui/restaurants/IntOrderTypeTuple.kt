/*
 * A BiFunction that pairs the first element of the first input's Tuple2, cast to a nullable Int,
 * with the second input cast to OrderType.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.BiFunction

private class IntOrderTypeTuple<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any = Tuple2((t1 as Tuple2<*, *>).a as Int?, t2 as OrderType) as (R & Any)
}
