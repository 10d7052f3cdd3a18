/*
 * A three-way combiner that ignores its first argument and nests the second and third, each a
 * Tuple2, into one Tuple2.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2
import io.reactivex.functions.Function3

class RestaurantsViewModelImplWithLatestFrom4<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any): R & Any =
        Tuple2(t2 as Tuple2<*, *>, t3 as Tuple2<*, *>) as (R & Any)
}
