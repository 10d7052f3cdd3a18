/*
 * Picks where a tapped order leads, by status: CANCELLED or REJECTED gives OrderCancelled;
 * otherwise COMPLETED, or a completed tracker, gives OrderReview with null as its third value;
 * anything else gives OrderTracker. The String in the pair must be non-null on every branch, since
 * the `!!` throws otherwise.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.shim.order.OrderStatus

internal object NavigateToOrderDetailsMapper : (Pair<OrderSummary, String?>) -> OrderHistoryNavigation {

    override fun invoke(pair: Pair<OrderSummary, String?>): OrderHistoryNavigation {
        val (order, detail) = pair
        val navigation: OrderHistoryNavigation
        if (order.status != OrderStatus.CANCELLED && order.status != OrderStatus.REJECTED) {
            if (order.status != OrderStatus.COMPLETED && !order.isTrackerCompleted) {
                navigation = OrderHistoryNavigation.OrderTracker(order, detail!!)
            } else {
                navigation = OrderHistoryNavigation.OrderReview(order, detail!!, null)
            }
        } else {
            navigation = OrderHistoryNavigation.OrderCancelled(order, detail!!)
        }
        return navigation
    }
}
