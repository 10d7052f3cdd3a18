/*
 * Lists the places the order history screen can navigate to as a sealed set, so a `when` over it
 * must cover every case or use an else branch. The two dialog cases are objects with no data. The
 * other cases are data classes holding what each target needs, and four of them pair an order
 * summary with a customer id. Because they are data classes, equality compares every field.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class OrderHistoryNavigation {
    object ItemsUnavailableDialog : OrderHistoryNavigation()

    object PickupUnavailableDialog : OrderHistoryNavigation()

    data class Home(
        val shouldPlayTransition: Boolean,
        val shouldScrollOrderHistory: Boolean,
    ) : OrderHistoryNavigation()

    data class RestaurantDetails(
        val restaurantSummary: RestaurantSummary,
    ) : OrderHistoryNavigation()

    /**
     * Unlike RestaurantDetails, this also holds a restart flag, so two values with the same
     * restaurant but different flags are not equal.
     */
    data class RestaurantList(
        val restaurantSummary: RestaurantSummary,
        val shouldRestartOnAddMore: Boolean,
    ) : OrderHistoryNavigation()

    /**
     * ratingSelection defaults to null, so callers may leave it out, but it still counts toward
     * equality.
     */
    data class OrderReview(
        val order: OrderSummary,
        val customerId: String,
        val ratingSelection: String? = null,
    ) : OrderHistoryNavigation()

    data class OrderReceipt(
        val order: OrderSummary,
        val customerId: String,
    ) : OrderHistoryNavigation()

    data class OrderCancelled(
        val order: OrderSummary,
        val customerId: String,
    ) : OrderHistoryNavigation()

    data class OrderTracker(
        val order: OrderSummary,
        val customerId: String,
    ) : OrderHistoryNavigation()

    data class OrderTrackerReplay(
        val orderId: String,
        val json: String,
        val speed: Int,
    ) : OrderHistoryNavigation()

    data class OrderChat(
        val helpParams: HelpParams,
    ) : OrderHistoryNavigation()

    data class OrderHelp(
        val helpParams: HelpParams,
    ) : OrderHistoryNavigation()
}
