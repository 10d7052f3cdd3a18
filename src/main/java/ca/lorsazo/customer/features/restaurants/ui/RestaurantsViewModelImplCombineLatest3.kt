/*
 * An RxJava three-way combiner that packs an OrderType, a ScrollState and a Boolean into one
 * Tuple3.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple3
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.Function3

class RestaurantsViewModelImplCombineLatest3<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    /**
     * Tuple order follows argument order, and a wrongly typed argument throws ClassCastException.
     */
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any): R & Any =
        Tuple3(t1 as OrderType, t2 as ScrollState, t3 as Boolean) as (R & Any)
}
