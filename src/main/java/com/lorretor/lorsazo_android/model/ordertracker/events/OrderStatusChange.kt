/*
 * Event with an order's new OrderStatus and order type. The food handler, accepted and requested
 * times and rejection reason are nullable and may be absent. restaurantIsBusy is always set.
 */
package com.lorretor.lorsazo_android.model.ordertracker.events

import ca.lorsazo.customer.features.order.model.RejectedReason
import ca.lorsazo.customer.shim.order.OrderStatus

class OrderStatusChange(
    val orderNumber: Int,
    val status: OrderStatus,
    val orderType: String,
    val foodHandler: String?,
    val acceptedTime: Long?,
    val acceptedAt: Long?,
    val requestedTime: Long?,
    val restaurantIsBusy: Boolean,
    val orderStatusChangeReason: RejectedReason?,
) {
    companion object {
        const val EVENT_NAME = "order_status_change"
    }
}
