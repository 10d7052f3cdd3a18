/*
 * Carries order-tracking navigation arguments as a Parcelable data class; order id, number, type
 * and customer coordinates are required, while every other field defaults to null or false.
 */
package ca.lorsazo.customer.features.order.ui.tracker.navigation

import android.os.Parcelable
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTrackerParams(
    val orderId: String,
    val orderNumber: Int,
    val orderType: OrderType,
    val customerCoordinates: Coordinates,
    val restaurantCoordinates: Coordinates? = null,
    val fromSplash: Boolean = false,
    val replayJson: String? = null,
    val replaySpeed: Int? = null,
    val restaurantName: String? = null,
) : Parcelable
