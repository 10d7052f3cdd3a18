/*
 * A pair combiner that ignores its first argument and returns the first element of a Tuple6 as an
 * Int, truncating any fraction.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple6
import io.reactivex.functions.BiFunction

class RestaurantsViewModelImplWithLatestFrom6<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any =
        ((t2 as Tuple6<*, *, *, *, *, *>).a as Number).toInt() as (R & Any)
}
