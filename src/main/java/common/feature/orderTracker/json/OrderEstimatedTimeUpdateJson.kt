package common.feature.orderTracker.json

import common.feature.orderTracker.model.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
data class OrderEstimatedTimeUpdateJson(
    val orderNumber: Int,
    val collectEstimatedTime: Long,
    val deliverEstimatedTime: Long,
    val collectArrived: Boolean,
    val deliverArrived: Boolean,
) {

    fun toModel(): OrderTrackerEvent.OrderEstimatedTimeUpdate {
        // Both times are widened from Long to Double, which is exact up to 2^53. orderNumber is
        // not passed on.
        return OrderTrackerEvent.OrderEstimatedTimeUpdate(
            collectEstimatedTime.toDouble(),
            deliverEstimatedTime.toDouble(),
            collectArrived,
            deliverArrived,
        )
    }
}
