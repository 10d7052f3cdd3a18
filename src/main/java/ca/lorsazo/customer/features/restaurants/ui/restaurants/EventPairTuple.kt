/*
 * An RxJava Function3 combiner that discards its first input and pairs the second and third
 * inputs, each cast to Tuple2, into a new Tuple2.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import io.reactivex.functions.Function3

private class EventPairTuple<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    override fun apply(v1: T1 & Any, v2: T2 & Any, v3: T3 & Any): R & Any =
        Tuple2(v2 as Tuple2<*, *>, v3 as Tuple2<*, *>) as (R & Any)
}
