/*
 * Keeps the selected order type in memory; it starts as DELIVERY, and only setOrderType can
 * replace it.
 */
package ca.lorsazo.customer.features.cart.provider

import ca.lorsazo.customer.cart.concrete.data.provider.IOrderTypeProvider
import ca.lorsazo.customer.shim.order.OrderType

class OrderTypeProvider : IOrderTypeProvider {
    override var selectedOrderType: OrderType = OrderType.DELIVERY
        private set

    override fun setOrderType(orderType: OrderType) {
        this.selectedOrderType = orderType
    }
}
