/*
 * Courier event that passes its first seven arguments unchanged to Courier and adds the order
 * number. It is therefore a Courier as well as naming an order, and its EVENT_NAME constant is
 * reachable without an instance.
 */
package com.lorretor.lorsazo_android.model.ordertracker.events

import com.lorretor.lorsazo_android.model.ordertracker.Courier

class OrderAssigned(
    id: String,
    name: String,
    totalDeliveries: Int,
    joinDate: Long,
    location: Courier.Location?,
    jobs: List<Courier.Job>,
    deliveryZoneIds: Set<String>,
    val orderNumber: Int,
) : Courier(
    id,
    name,
    totalDeliveries,
    joinDate,
    location,
    jobs,
    deliveryZoneIds,
) {
    companion object {
        const val EVENT_NAME = "order_assigned"
    }
}
