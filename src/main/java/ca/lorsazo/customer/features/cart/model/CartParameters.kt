package ca.lorsazo.customer.features.cart.model

import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.shim.order.OrderType

/**
 * Supplies the selected order type and requested preparation time from the [OrderManager].
 */
class CartParameters(
    val orderManager: OrderManager
) : ICartParameters {
    /**
     * Both values are read from orderManager on every access and are never cached here.
     */
    override val orderType: OrderType
        get() = orderManager.selectedOrderType

    override val orderPreparation
        get() = orderManager.selectedRequestedTime
}
