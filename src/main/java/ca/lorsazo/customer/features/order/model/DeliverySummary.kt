/*
 * Parcelable record linking a delivery id to an order id, with an optional assigned courier and
 * seven nullable Long times; @Parcelize writes its parcel code.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliverySummary(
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
): Parcelable
