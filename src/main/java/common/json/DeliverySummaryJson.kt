/*
 * Decodes a delivery summary with kotlinx.serialization and converts it to the DeliverySummary
 * model, converting the nested courier through its own toModel and the hold override string
 * through CourierHoldOverride.from.
 */
package common.json

import common.model.CourierHoldOverride
import common.model.DeliverySummary
import kotlinx.serialization.Serializable

/**
 * Only deliveryId and orderId are required when decoding; every other field defaults to null when
 * absent.
 */
@Serializable
data class DeliverySummaryJson(
    val deliveryId: String,
    val orderId: String,
    val collectAssignedTime: Long? = null,
    val assignedCourier: AssignedCourierJson? = null,
    val collectEstimatedTime: Long? = null,
    val deliverEstimatedTime: Long? = null,
    val courierConfirmedTime: Long? = null,
    val collectInTransitTime: Long? = null,
    val collectArrivedTime: Long? = null,
    val collectCompletedTime: Long? = null,
    val courierHoldOverride: String? = null,
){
    /**
     * Timestamps are copied unchanged, and a null assignedCourier stays null.
     */
    fun toModel(): DeliverySummary {
        // A missing hold override is passed to CourierHoldOverride.from as an empty string, so
        // from never receives null.
        return DeliverySummary(
            deliveryId = deliveryId,
            orderId = orderId,
            assignedCourier = assignedCourier?.toModel(),
            collectArrivedTime = collectArrivedTime,
            collectAssignedTime = collectAssignedTime,
            collectCompletedTime = collectCompletedTime,
            collectEstimatedTime = collectEstimatedTime,
            collectInTransitTime = collectInTransitTime,
            courierConfirmedTime = courierConfirmedTime,
            deliverEstimatedTime = deliverEstimatedTime,
            courierHoldOverride = CourierHoldOverride.from(courierHoldOverride ?: "")
        )
    }
}
