/*
 * Immutable value that bundles an order with its map settings, restaurant, optional delivery and
 * courier, estimated time and padding, and display flags.
 */
package common.feature.orderTracker.model

import com.soywiz.klock.DateTime
import common.model.Courier
import common.model.Order
import common.model.OrderTrackerRestaurant

/**
 * Only delivery, courier, nonDelcoDrivingTime and hazardMessage accept null; nonDelcoDrivingTime
 * alone has a default, so callers may omit it.
 */
data class OrderTrackerData(
    val order: Order,
    val mapSettings: MapSettings,
    val restaurant: OrderTrackerRestaurant,
    val delivery: DeliverySummary?,
    val courier: Courier?,
    val estimatedTime: DateTime,
    val shouldShowRAFTile: Boolean,
    val isLateConfirmation: Boolean,
    val restaurantIsBusy: Boolean,
    val nonDelcoDrivingTime: DateTime? = null,
    val estimatedTimePadding: EstimatedTimePadding,
    val disableSelfCancellation: Boolean,
    val subscribeToExtendedSelfCancellation: Boolean,
    val hazardMessage: String?,
    val referrerBonus: Long,
)
