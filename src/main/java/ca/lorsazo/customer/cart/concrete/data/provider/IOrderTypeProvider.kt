/*
 * Exposes the selected OrderType and lets setOrderType replace it.
 */
package ca.lorsazo.customer.cart.concrete.data.provider

import ca.lorsazo.customer.shim.order.OrderType

interface IOrderTypeProvider {
    val selectedOrderType: OrderType
    fun setOrderType(orderType: OrderType)
}
