/*
 * Decodes an order status change payload with kotlinx.serialization and turns it into the
 * tracker's OrderStatusChange event. toModel converts strings to enums, epoch numbers to klock
 * DateTime values and absent optional fields to defaults.
 */
package common.feature.orderTracker.json

import com.soywiz.klock.DateTime
import common.feature.orderTracker.model.OrderTrackerEvent
import common.model.OrderStatus
import common.model.OrderType
import common.model.RejectedReason
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusChangeJson(
    val orderNumber: Int,
    val status: String,
    val orderType: String,
    val foodHandler: String?,
    val acceptedTime: Long?,
    val acceptedAt: Long?,
    val requestedTime: Long?,
    val shouldShowRAFTile: Boolean,
    val isLateConfirmation: Boolean,
    val restaurantIsBusy: Boolean,
    val orderStatusChangeReason: String?,
    val isExtendedSelfCancellationEnabled: Boolean?,
) {
    /**
     * OrderType.valueOf throws IllegalArgumentException unless orderType exactly matches a
     * constant name. A null reason is passed to RejectedReason.from as an empty string, and a null
     * self-cancellation flag becomes false.
     */
    fun toModel() = OrderTrackerEvent.OrderStatusChange(
        status = OrderStatus.from(status),
        type = OrderType.valueOf(orderType),
        foodHandler = foodHandler,
        acceptedTime = acceptedTime?.let { DateTime(it.toDouble()) },
        acceptedAt = acceptedAt?.let { DateTime(it.toDouble()) },
        requestedTime = requestedTime?.let { DateTime(it.toDouble()) },
        shouldShowRAFTile = shouldShowRAFTile,
        isLateConfirmation = isLateConfirmation,
        restaurantIsBusy = restaurantIsBusy,
        rejectedReason = RejectedReason.from(orderStatusChangeReason.orEmpty()),
        isExtendedSelfCancellationEnabled = isExtendedSelfCancellationEnabled ?: false,
    )
}
