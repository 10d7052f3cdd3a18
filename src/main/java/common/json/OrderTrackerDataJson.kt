/*
 * Decodes an order tracker payload with kotlinx.serialization and turns it into an
 * OrderTrackerData model, converting each nested object through its own toModel and copying scalar
 * fields unchanged. Delivery, courier and nonDelcoDeliveryStartedDrivingTime default to null, so
 * payloads may omit them.
 */
package common.json

import common.model.OrderTrackerData
import kotlinx.serialization.Serializable

@Serializable
data class OrderTrackerDataJson(
    val order: OrderJson,
    val restaurant: OrderTrackerRestaurantJson,
    val delivery: DeliverySummaryJson? = null,
    val courier: CourierJson? = null,
    val estimatedTime: Long,
    val shouldShowRAFTile: Boolean,
    val isLateConfirmation: Boolean,
    val restaurantIsBusy: Boolean,
    val nonDelcoDeliveryStartedDrivingTime: Boolean? = null
) {
    /**
     * An absent delivery or courier stays null through the safe calls instead of failing
     * conversion.
     */
    fun toModel() = OrderTrackerData(
        order = order.toModel(),
        restaurant = restaurant.toModel(),
        delivery = delivery?.toModel(),
        courier = courier?.toModel(),
        estimatedTime = estimatedTime,
        shouldShowRAFTile = shouldShowRAFTile,
        isLateConfirmation = isLateConfirmation,
        restaurantIsBusy = restaurantIsBusy,
        nonDelcoDeliveryStartedDrivingTime = nonDelcoDeliveryStartedDrivingTime
    )
}
