/*
 * An RxJava pair combiner that pairs an Int with the first element of a Tuple6, converted to Int.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2
import arrow.core.Tuple6
import io.reactivex.functions.BiFunction

class RestaurantsViewModelImplWithLatestFrom1<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any {
        val tuple6 = t2 as Tuple6<*, *, *, *, *, *>
        // Any Number works as tuple6.a, and toInt truncates it, so 2.9 becomes 2.
        return Tuple2(t1 as Int, (tuple6.a as Number).toInt()) as (R & Any)
    }
}
