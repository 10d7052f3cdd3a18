package ca.lorsazo.customer.model.bridge.common

import common.model.OrderType

/**
 * This when must be exhaustive, so a new shim OrderType must be mapped before it compiles.
 */
fun ca.lorsazo.customer.shim.order.OrderType.toCommon(): OrderType = when(this) {
    ca.lorsazo.customer.shim.order.OrderType.DELIVERY -> OrderType.DELIVERY
    ca.lorsazo.customer.shim.order.OrderType.PICKUP -> OrderType.PICKUP
}
