/*
 * A pair combiner that ignores its first argument and returns the second, which must be a Tuple2.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class RestaurantsViewModelImplWithLatestFrom3<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any =
        (t2 as Tuple2<*, *>) as (R & Any)
}
