/*
 * Serializable estimated-time payload, mapped by toModel into a tracker time-update event.
 */
package common.json

import common.services.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderEstimatedTimeUpdateJson(
    val orderNumber: Int,
    val collectEstimatedTime: Long,
    val deliverEstimatedTime: Long,
    val collectArrived: Boolean,
    val deliverArrived: Boolean
) {
    /**
     * Positional arguments must follow the event's parameter order; orderNumber is dropped.
     */
    fun toModel() = OrderTrackerEvent.OrderEstimatedTimeUpdate(
        collectEstimatedTime,
        deliverEstimatedTime,
        collectArrived,
        deliverArrived
    )
}
