/*
 * Adapts OrderManager to the order-review IOrderManager interface, passing clearCart straight
 * through to the wrapped manager.
 */
package ca.lorsazo.customer.features.common.data.provider

import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderManager

class CommonOrderManager(
    private val orderManager: OrderManager
) : IOrderManager {
    override fun clearCart() {
        orderManager.clearCart()
    }
}
