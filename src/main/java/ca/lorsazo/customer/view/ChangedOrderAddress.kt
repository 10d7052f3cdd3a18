/*
 * Compares the previous and current pairs of order type and nullable address, returning true when
 * they differ.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.OrderType

import io.reactivex.functions.Function

internal object ChangedOrderAddress :
    Function<Tuple2<Tuple2<OrderType, Address?>, Tuple2<OrderType, Address?>>, Boolean> {
    /**
     * Equality goes through Tuple2, so the result depends on how OrderType and Address define
     * equals.
     */
    override fun apply(t: Tuple2<Tuple2<OrderType, Address?>, Tuple2<OrderType, Address?>>) =
        t.a != t.b
}
