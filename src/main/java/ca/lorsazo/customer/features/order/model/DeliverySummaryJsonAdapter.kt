/*
 * Bridges Moshi to the DeliverySummary model through an intermediate DeliverySummaryJson class
 * whose adapter is generated. Moshi first parses the JSON object into DeliverySummaryJson, then
 * hands it to fromJson, which maps each field by name onto DeliverySummary. deliveryId and orderId
 * are required, non-null strings; every timestamp and the courier may be null.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object DeliverySummaryJsonAdapter {
    /**
     * Mirrors the JSON shape, so the generated adapter takes each key it expects from these
     * property names.
     */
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

    /**
     * Moshi calls this after the generated adapter has built DeliverySummaryJson, so
     * required-field checks have already run.
     */
    @FromJson
    fun fromJson(json: DeliverySummaryJson): DeliverySummary {
        return DeliverySummary(
            deliveryId = json.deliveryId,
            orderId = json.orderId,
            collectAssignedTime = json.collectAssignedTime,
            assignedCourier = json.assignedCourier,
            collectEstimatedTime = json.collectEstimatedTime,
            deliverEstimatedTime = json.deliverEstimatedTime,
            courierConfirmedTime = json.courierConfirmedTime,
            collectInTransitTime = json.collectInTransitTime,
            collectArrivedTime = json.collectArrivedTime,
            collectCompletedTime = json.collectCompletedTime
        )
    }

    @ToJson
    fun toJson(value: DeliverySummary): DeliverySummaryJson {
        throw NotImplementedError()
    }
}
