/*
 * An RxJava Function5 combiner that casts each of its five inputs to List and packs them, in
 * argument order, into an arrow Tuple5.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple5
import io.reactivex.functions.Function5

private class CombineFiveLists<T1, T2, T3, T4, T5, R> : Function5<T1, T2, T3, T4, T5, R> {
    /**
     * An input that is not a List throws ClassCastException, and the final cast to R is unchecked.
     */
    override fun apply(
        t1: T1 & Any,
        t2: T2 & Any,
        t3: T3 & Any,
        t4: T4 & Any,
        t5: T5 & Any
    ): R & Any = Tuple5(t1 as List<*>, t2 as List<*>, t3 as List<*>, t4 as List<*>, t5 as List<*>) as (R & Any)
}
