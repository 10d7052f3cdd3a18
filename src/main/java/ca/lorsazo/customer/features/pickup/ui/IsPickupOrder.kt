/*
 * Returns true only for PICKUP order types, and false for every other type.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.shim.order.OrderType

internal object IsPickupOrder: Function1<OrderType, Boolean> {
    override fun invoke(orderType: OrderType) =
        orderType == OrderType.PICKUP
}
