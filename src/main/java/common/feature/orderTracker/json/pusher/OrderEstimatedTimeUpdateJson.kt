/*
 * Decodes a pusher payload holding collect and deliver estimated times with their arrival flags,
 * and toModel turns it into the tracker's OrderEstimatedTimeUpdate event.
 */
package common.feature.orderTracker.json.pusher

import com.soywiz.klock.DateTime
import common.feature.orderTracker.model.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderEstimatedTimeUpdateJson(
    val orderNumber: Int,
    val collectEstimatedTime: Long,
    val deliverEstimatedTime: Long,
    val collectArrived: Boolean,
    val deliverArrived: Boolean,
) {

    /**
     * Each raw Long timestamp is wrapped in a klock DateTime, while the arrival flags pass through
     * unchanged.
     */
    fun toModel(): OrderTrackerEvent.OrderEstimatedTimeUpdate {
        return OrderTrackerEvent.OrderEstimatedTimeUpdate(
            collectEstimatedTime = DateTime(collectEstimatedTime),
            collectArrived = collectArrived,
            deliverEstimatedTime = DateTime(deliverEstimatedTime),
            deliverArrived = deliverArrived,
        )
    }
}
