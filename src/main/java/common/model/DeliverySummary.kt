/*
 * Holds an immutable summary of one delivery for an order: its ids, an optional assigned courier
 * and optional collection and delivery times.
 */
package common.model

/**
 * Only the two ids and courierHoldOverride are required; every other field defaults to null.
 */
data class DeliverySummary(
    val deliveryId: String,
    val orderId: String,
    val assignedCourier: AssignedCourier? = null,
    val collectAssignedTime: Long? = null,
    val collectEstimatedTime: Long? = null,
    val deliverEstimatedTime: Long? = null,
    val courierConfirmedTime: Long? = null,
    val collectInTransitTime: Long? = null,
    val collectArrivedTime: Long? = null,
    val collectCompletedTime: Long? = null,
    val courierHoldOverride: CourierHoldOverride
)
