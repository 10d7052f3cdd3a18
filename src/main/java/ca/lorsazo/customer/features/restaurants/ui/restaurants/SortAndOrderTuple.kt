/*
 * An RxJava Function3 combiner that spreads the first input's Tuple2 into two slots and then adds
 * the third input as OrderType and the second as SortOption, forming a Tuple4.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import arrow.core.Tuple4
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.Function3

private class SortAndOrderTuple<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    /**
     * The result order is (v1.a, v1.b, v3, v2), so the order type comes before the sort option
     * even though it arrives after it.
     */
    override fun apply(v1: T1 & Any, v2: T2 & Any, v3: T3 & Any): R & Any =
        Tuple4((v1 as Tuple2<*, *>).a, v1.b, v3 as OrderType, v2 as SortOption) as (R & Any)
}
