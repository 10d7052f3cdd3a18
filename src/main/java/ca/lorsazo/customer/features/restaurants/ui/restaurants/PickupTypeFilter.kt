/*
 * Pair predicate that accepts only when the tuple's b order type equals PICKUP and ignores a.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import ca.lorsazo.customer.shim.order.OrderType

internal object PickupTypeFilter : (Tuple2<*, OrderType>) -> Boolean {

    override fun invoke(tuple: Tuple2<*, OrderType>): Boolean {
        return tuple.b == OrderType.PICKUP
    }
}
