/*
 * A BiFunction that ignores its first input and returns the second unchanged, cast to R.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import io.reactivex.functions.BiFunction

private class EventTupleSelector<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any = t2 as (R & Any)
}
