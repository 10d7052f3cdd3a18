/*
 * Converts the raw delivery-summary JSON into the DeliverySummary model. Moshi first parses
 * DeliverySummaryJson through its generated adapter. The @FromJson method then maps it across,
 * wrapping each nullable field in an arrow Option.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object DeliverySummaryJsonAdapter {

    @FromJson
    fun fromJson(json: DeliverySummaryJson): DeliverySummary {
        // The two ids are required and pass straight through. Every other field maps null to None
        // and a value to Some, so a missing collectArrivedTime becomes None rather than null.
        return DeliverySummary(
            deliveryId = json.deliveryId,
            orderId = json.orderId,
            collectAssignedTime = json.collectAssignedTime.toOption(),
            assignedCourier = json.assignedCourier.toOption(),
            collectEstimatedTime = json.collectEstimatedTime.toOption(),
            deliverEstimatedTime = json.deliverEstimatedTime.toOption(),
            courierConfirmedTime = json.courierConfirmedTime.toOption(),
            collectInTransitTime = json.collectInTransitTime.toOption(),
            collectArrivedTime = json.collectArrivedTime.toOption(),
            collectCompletedTime = json.collectCompletedTime.toOption()
        )
    }

    @JsonClass(generateAdapter = true)
    data class DeliverySummaryJson(
        val deliveryId: String,
        val orderId: String,
        val collectAssignedTime: Long?,
        val assignedCourier: AssignedCourier?,
        val collectEstimatedTime: Long?,
        val deliverEstimatedTime: Long?,
        val courierConfirmedTime: Long?,
        val collectInTransitTime: Long?,
        val collectArrivedTime: Long?,
        val collectCompletedTime: Long?
    )
}
