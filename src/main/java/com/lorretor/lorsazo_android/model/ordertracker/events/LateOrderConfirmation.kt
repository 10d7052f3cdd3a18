/*
 * Event carrying only an order number, named by its EVENT_NAME constant.
 */
package com.lorretor.lorsazo_android.model.ordertracker.events

class LateOrderConfirmation(
    val orderNumber: Int,
) {
    companion object {
        const val EVENT_NAME = "order_late_confirmation"
    }
}
