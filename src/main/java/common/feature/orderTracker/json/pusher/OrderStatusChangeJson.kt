/*
 * Holds an order-status-change push payload after deserialization and turns it into the tracker's
 * OrderStatusChange event through toModel, which parses the string fields and fills in defaults
 * for missing ones.
 */
package common.feature.orderTracker.json.pusher

import common.feature.orderTracker.model.OrderTrackerEvent
import common.model.OrderStatus
import common.model.OrderType
import common.model.RejectedReason
import com.soywiz.klock.DateTime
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
    val isExtendedSelfCancellationEnabled: Boolean?
) {
    /**
     * Any Long timestamp becomes a DateTime only when present, so null stays null. A null reason
     * becomes "" before RejectedReason.from, and a null self-cancellation flag becomes false.
     * OrderType.valueOf throws IllegalArgumentException unless orderType exactly matches a
     * constant name.
     */
    fun toModel(): OrderTrackerEvent.OrderStatusChange {
        return OrderTrackerEvent.OrderStatusChange(
            OrderStatus.from(this.status),
            OrderType.valueOf(this.orderType),
            this.foodHandler,
            this.acceptedTime?.let { DateTime(it) },
            this.acceptedAt?.let { DateTime(it) },
            this.requestedTime?.let { DateTime(it) },
            this.shouldShowRAFTile,
            this.isLateConfirmation,
            this.restaurantIsBusy,
            RejectedReason.from(this.orderStatusChangeReason.orEmpty()),
            this.isExtendedSelfCancellationEnabled ?: false
        )
    }
}
