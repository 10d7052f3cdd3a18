/*
 * Event carrying an order's estimated collect and deliver times as Long values. It also has one
 * flag for each of those two stops that records whether it has been reached.
 */
package com.lorretor.lorsazo_android.model.ordertracker.events

class OrderEstimatedTimeUpdate(
    val orderNumber: Int,
    val collectEstimatedTime: Long,
    val deliverEstimatedTime: Long,
    val collectArrived: Boolean,
    val deliverArrived: Boolean,
) {
    companion object {
        const val EVENT_NAME = "order_estimated_time_update"
    }
}
