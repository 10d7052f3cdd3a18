/*
 * Reads and sets the selected order type; the read may return null.
 */
package ca.lorsazo.customer.cart.api.domain.provider

import ca.lorsazo.customer.shim.order.OrderType

interface IOrderTypeProvider {
    fun getSelectedOrderType(): OrderType?
    fun setOrderType(orderType: OrderType)
}
