/*
 * Lists the places the order history screen can navigate to as a sealed hierarchy, so a `when`
 * over it must handle every case. Five destinations carry the order and the customer id, while
 * restaurant details carry only a restaurant summary.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

import ca.lorsazo.customer.model.OrderSummary
import ca.lorsazo.customer.model.RestaurantSummary

sealed class OrderHistoryNavigation {
    /**
     * The rating selection defaults to an empty Option, so a review can be opened without a rating
     * chosen in advance.
     */
    data class OrderReview(
        val order: OrderSummary,
        val customerId: String,
        val ratingSelection: Option<String> = Option.empty()
    ) : OrderHistoryNavigation()
    data class OrderTracker(
        val order: OrderSummary,
        val customerId: String
    ) : OrderHistoryNavigation()
    data class OrderCancelled(
        val order: OrderSummary,
        val customerId: String
    ) : OrderHistoryNavigation()
    data class OrderHelp(
        val order: OrderSummary,
        val customerId: String
    ) : OrderHistoryNavigation()
    data class OrderReceipt(
        val order: OrderSummary,
        val customerId: String
    ) : OrderHistoryNavigation()
    data class RestaurantDetails(
        val restaurantSummary: RestaurantSummary
    ) : OrderHistoryNavigation()
}
