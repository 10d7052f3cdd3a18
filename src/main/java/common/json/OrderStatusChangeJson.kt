/*
 * Holds an order status change decoded with kotlinx.serialization, where status, type and reason
 * arrive as strings and the time fields may be absent and default to null. toModel turns it into
 * an OrderTrackerEvent.OrderStatusChange.
 */
package common.json

import common.model.OrderStatus
import common.model.OrderType
import common.model.RejectedReason
import common.services.OrderTrackerEvent
import kotlinx.serialization.Serializable

/**
 * Class for order status change parsing and deserializing
 */
@Serializable
data class OrderStatusChangeJson(
        val orderNumber: Int,
        val status: String,
        val orderType: String,
        val foodHandler: String? = null,
        val acceptedTime: Long? = null,
        val acceptedAt: Long? = null,
        val requestedTime: Long? = null,
        val shouldShowRAFTile: Boolean,
        val isLateConfirmation: Boolean,
        val restaurantIsBusy: Boolean,
        val orderStatusChangeReason: String? = null
) {
    /**
     * OrderType.valueOf throws IllegalArgumentException unless orderType exactly matches a
     * constant name. A null reason is passed to RejectedReason.from as an empty string, and null
     * times are passed on unchanged.
     */
    fun toModel() = OrderTrackerEvent.OrderStatusChange(
            status = OrderStatus.from(status),
            type = OrderType.valueOf(orderType),
            foodHandler = foodHandler,
            acceptedTime = acceptedTime,
            acceptedAt = acceptedAt,
            requestedTime = requestedTime,
            shouldShowRAFTile = shouldShowRAFTile,
            isLateConfirmation = isLateConfirmation,
            restaurantIsBusy = restaurantIsBusy,
            orderStatusChangeReason = RejectedReason.from(orderStatusChangeReason ?: "")
    )
}
