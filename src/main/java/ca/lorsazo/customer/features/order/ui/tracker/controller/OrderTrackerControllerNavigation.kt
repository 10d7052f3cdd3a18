/*
 * Names the three screens the order tracker can open, each carrying the customer id and the
 * tracked order data, plus one flag specific to its target.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller

import ca.lorsazo.customer.features.order.model.OrderTrackerData

sealed class OrderTrackerControllerNavigation {
    /**
     * ratingSelection is nullable, so a review can be opened with no rating chosen in advance.
     */
    data class GoOrderReview(
        val customerId: String,
        val orderTrackerData: OrderTrackerData,
        val comingFromOrderHistory: Boolean,
        val ratingSelection: String?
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
