/*
 * A BiFunction that pairs the first input, cast to Int, with the first element of the second
 * input's Tuple6.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import arrow.core.Tuple6
import io.reactivex.functions.BiFunction

private class CountAndIntTuple<T1, T2, R> : BiFunction<T1, T2, R> {
    /**
     * The conversion goes through Number.toInt, so a Long 7 or a Double 7.9 both give 7.
     */
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any =
        Tuple2(t1 as Int?, ((t2 as Tuple6<*, *, *, *, *, *>).a as Number).toInt()) as (R & Any)
}
