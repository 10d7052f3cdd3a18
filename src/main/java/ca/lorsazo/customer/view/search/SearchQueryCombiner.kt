/*
 * Packs the latest query, focus flag, show-all flag and order type into one Tuple4 in the order a
 * to d, which SearchEventsMapper reads.
 */
package ca.lorsazo.customer.view.search

import arrow.core.Tuple4
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function4

class SearchQueryCombiner<T1, T2, T3, T4, R>
    : Function4<String, Boolean, Boolean, OrderType, Tuple4<String, Boolean, Boolean, OrderType>> {

    override fun apply(
        t1: String,
        t2: Boolean,
        t3: Boolean,
        t4: OrderType
    ): Tuple4<String, Boolean, Boolean, OrderType> =
        Tuple4(t1, t2, t3, t4)
}
