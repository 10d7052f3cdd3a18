/*
 * Adapts OrderManager to the groceries delegate contract, forwarding cart clearing and passing the
 * partner id to isSwitchingRestaurants unchanged.
 */
package ca.lorsazo.customer.features.groceries.delegate

import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.menu.groceries.concrete.orderManager.IGroceriesOrderManagerDelegate

class GroceriesOrderManagerDelegate(private val orderManager: OrderManager) : IGroceriesOrderManagerDelegate {
    override fun clearCart() = orderManager.clearCart()
    override fun changingPartner(partnerId: String) = orderManager.isSwitchingRestaurants(partnerId)
}
