/*
 * Holds the order-tracker payload as received and converts it into the OrderTrackerData model.
 * Each nested JSON object converts itself through its own toModel, and epoch-millisecond longs
 * become klock DateTime values.
 */
package common.feature.orderTracker.json

import com.soywiz.klock.DateTime

import common.feature.orderTracker.model.OrderTrackerData
import common.json.CourierJson
import common.json.OrderJson
import common.json.OrderTrackerRestaurantJson
import common.json.toModel

import kotlinx.serialization.Serializable

/**
 * Nullable fields may be absent from the payload. Delivery, courier and the driving start time
 * stay null in the model, while the two cancellation flags get defaults in toModel.
 */
@Serializable
data class OrderTrackerDataJson(
    val order: OrderJson,
    val mapSettings: MapSettingsJson,
    val restaurant: OrderTrackerRestaurantJson,
    val delivery: DeliverySummaryJson?,
    val courier: CourierJson?,
    val estimatedTime: Long,
    val shouldShowRAFTile: Boolean,
    val isLateConfirmation: Boolean,
    val restaurantIsBusy: Boolean,
    val nonDelcoDeliveryStartedDrivingTime: Long?,
    val estimatedTimePadding: EstimatedTimePaddingJson,
    val disableSelfCancellation: Boolean?,
    val isSelfCancellationExtended: Boolean?,
    val hazardMessage: String?,
    val referrerBonus: Long
) {
    /**
     * Arguments are positional, so their order must match the OrderTrackerData constructor. A null
     * disableSelfCancellation becomes false, yet extension still needs an explicit false: null
     * with true yields false, false.
     */
    fun toModel() = OrderTrackerData(
        order.toModel(),
        mapSettings.toModel(),
        restaurant.toModel(),
        delivery?.toModel(),
        courier?.toModel(),
        DateTime(estimatedTime.toDouble()),
        shouldShowRAFTile,
        isLateConfirmation,
        restaurantIsBusy,
        nonDelcoDeliveryStartedDrivingTime?.let { DateTime(it.toDouble()) },
        estimatedTimePadding.toModel(),
        disableSelfCancellation ?: false,
        // Extended self-cancellation only applies while self-cancellation is explicitly enabled
        disableSelfCancellation == false && isSelfCancellationExtended == true,
        hazardMessage,
        referrerBonus,
    )
}
