/*
 * Returns true only when the order type equals DELIVERY, false for every other value.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.shim.order.OrderType

object IsDelivery : (OrderType) -> Boolean {
    override fun invoke(type: OrderType): Boolean = type == OrderType.DELIVERY
}
