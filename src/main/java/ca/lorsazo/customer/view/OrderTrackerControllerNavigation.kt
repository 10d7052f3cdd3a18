/*
 * Lists the screens the order tracker can send the user to. Each case carries the customer id and
 * the tracker data, plus flags the target screen reads.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import ca.lorsazo.customer.model.OrderTrackerData

sealed class OrderTrackerControllerNavigation {
    data class GoOrderCancelled(
        val customerId: String,
        val orderTrackerData: OrderTrackerData,
        val isFromOrderTracker: Boolean
    ) : OrderTrackerControllerNavigation()
    data class GoOrderDetails(
        val customerId: String,
        val orderTrackerData: OrderTrackerData,
        val shouldReturnOnBackPressed: Boolean
    ) : OrderTrackerControllerNavigation()
    /**
     * ratingSelection may be empty, so the review screen can open without a chosen rating.
     */
    data class GoOrderReview(
        val customerId: String,
        val orderTrackerData: OrderTrackerData,
        val comingFromOrderHistory: Boolean,
        val ratingSelection: Option<String>
    ) : OrderTrackerControllerNavigation()
}
