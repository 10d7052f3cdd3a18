/*
 * Bundles an order and its restaurant with an estimated time, optional delivery and courier
 * details, and several boolean flags.
 */
package common.model

/**
 * Only delivery, courier and nonDelcoDeliveryStartedDrivingTime default to null; every other field
 * must be given.
 */
data class OrderTrackerData(
    val order: Order,
    val restaurant: OrderTrackerRestaurant,
    val delivery: DeliverySummary? = null,
    val courier: Courier? = null,
    val estimatedTime: Long,
    val shouldShowRAFTile: Boolean,
    val isLateConfirmation: Boolean,
    val restaurantIsBusy: Boolean,
    val nonDelcoDeliveryStartedDrivingTime: Boolean? = null
)
