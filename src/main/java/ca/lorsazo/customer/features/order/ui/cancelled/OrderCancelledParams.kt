/*
 * Carries the customer id and tracked order into the cancelled-order screen. The flag defaults to
 * false.
 */
package ca.lorsazo.customer.features.order.ui.cancelled

import android.os.Parcelable
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCancelledParams(
    val customerId: String,
    val orderTracker: OrderTrackerData,
    val isFromOrderTracker: Boolean = false
) : Parcelable
