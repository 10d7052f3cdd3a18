/*
 * Keeps an (Int, OrderType) pair only when its order type is PICKUP. The integer is not looked at.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Predicate

object PickupTypePredicate : Predicate<Tuple2<Int, OrderType>> {
    override fun test(tuple: Tuple2<Int, OrderType>) =
        tuple.b == OrderType.PICKUP
}
