/*
 * Maps an order type to true only for PICKUP, false otherwise.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function

object IsPickupMapper : Function<OrderType, Boolean> {
    override fun apply(it: OrderType): Boolean = it == OrderType.PICKUP
}
