/*
 * An RxJava Function3 combiner that packs an OrderType and two Boolean flags, in argument order,
 * into a Tuple3, and inputs of other types fail the casts.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple3
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.Function3

private class CombineOrderFlags<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    override fun apply(v1: T1 & Any, v2: T2 & Any, v3: T3 & Any): R & Any =
        Tuple3(v1 as OrderType, v2 as Boolean, v3 as Boolean) as (R & Any)
}
