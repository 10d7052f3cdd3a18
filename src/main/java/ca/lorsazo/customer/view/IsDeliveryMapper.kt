/*
 * Maps an order type to true only for DELIVERY, false otherwise.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function

object IsDeliveryMapper : Function<OrderType, Boolean> {
    override fun apply(it: OrderType): Boolean = it == OrderType.DELIVERY
}
