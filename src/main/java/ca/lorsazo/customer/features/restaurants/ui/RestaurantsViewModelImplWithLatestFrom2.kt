/*
 * An RxJava three-way combiner that spreads a Tuple2 and then appends an OrderType and a
 * SortOption, giving a Tuple4.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2
import arrow.core.Tuple4
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.Function3

class RestaurantsViewModelImplWithLatestFrom2<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any): R & Any {
        val tuple = t1 as Tuple2<*, *>
        // The output order differs from the input order: the third argument, an OrderType, comes
        // before the second, a SortOption.
        return Tuple4(tuple.a, tuple.b, t3 as OrderType, t2 as SortOption) as (R & Any)
    }
}
