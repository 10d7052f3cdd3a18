/*
 * A BiFunction that ignores its first input and returns the first element of the second input's
 * Tuple6, converted to Int through Number.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple6
import io.reactivex.functions.BiFunction

private class ItemCountSelector<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any = ((t2 as Tuple6<*, *, *, *, *, *>).a as Number).toInt() as (R & Any)
}
