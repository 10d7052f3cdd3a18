/*
 * An RxJava Function4 combiner that casts its inputs to OrderType, Boolean, Address and a
 * six-element tuple and packs them, in argument order, into a Tuple4.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple4
import arrow.core.Tuple6
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.Function4

private class CombineOrderAddress<T1, T2, T3, T4, R> : Function4<T1, T2, T3, T4, R> {
    /**
     * An input of another type throws ClassCastException at its cast.
     */
    override fun apply(v1: T1 & Any, v2: T2 & Any, v3: T3 & Any, v4: T4 & Any): R & Any =
        Tuple4(v1 as OrderType, v2 as Boolean, v3 as Address, v4 as Tuple6<*, *, *, *, *, *>) as (R & Any)
}
