/*
 * Deserializes an order's estimated-time update and turns it into the OrderEstimatedTimeUpdate
 * event with klock timestamps.
 */
package common.feature.orderTracker.json

import com.soywiz.klock.DateTime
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

    /**
     * The Longs become Doubles because klock's DateTime takes Unix milliseconds as a Double;
     * orderNumber is not passed on.
     */
    fun toModel(): OrderTrackerEvent.OrderEstimatedTimeUpdate {
        return OrderTrackerEvent.OrderEstimatedTimeUpdate(
            DateTime(collectEstimatedTime.toDouble()),
            DateTime(deliverEstimatedTime.toDouble()),
            collectArrived,
            deliverArrived,
        )
    }
}
