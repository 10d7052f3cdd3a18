/*
 * Navigation targets the order tracker can emit, as a sealed hierarchy so handlers can match every
 * case exhaustively. Each target carries the customer id and the tracker data for the next screen,
 * plus flags describing where the user came from or how back should behave.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Option

import ca.lorsazo.customer.features.order.model.OrderTrackerData

sealed class OrderTrackerControllerNavigation {
    data class GoOrderReview(
        val customerId: String,
        val orderTrackerData: OrderTrackerData,
        val comingFromOrderHistory: Boolean,
        val ratingSelection: Option<String>
    ) : OrderTrackerControllerNavigation()

    data class GoOrderDetails(
        val customerId: String,
        val orderTrackerData: OrderTrackerData,
        val shouldReturnOnBackPressed: Boolean
    ) : OrderTrackerControllerNavigation()

    data class GoOrderCancelled(
        val customerId: String,
        val orderTrackerData: OrderTrackerData,
        val isFromOrderTracker: Boolean
    ) : OrderTrackerControllerNavigation()
}
