/*
 * Exposes OrderManager's clearCart to the order-review module through IOrderManager, forwarding
 * the call directly without holding any state.
 */
package ca.lorsazo.customer.modules.common.data.provider

import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.orderreview.api.data.provider.IOrderManager

class CommonOrderManager(
  private val orderManager: OrderManager,
) : IOrderManager {
  override fun clearCart() {
    orderManager.clearCart()
  }
}
