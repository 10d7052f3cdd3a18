/*
 * Builds an order-review navigation target from a pair of a displayed order item and a String,
 * passing the item's order summary and the String through.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.order.model.OrderSummary
import kotlin.Pair
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl4 :
    Lambda<OrderHistoryNavigation.OrderReview>(1),
    Function1<Pair<DisplayOrderHistoryItem.DisplayOrderItem, String?>, OrderHistoryNavigation.OrderReview> {

    override fun invoke(pair: Pair<DisplayOrderHistoryItem.DisplayOrderItem, String?>): OrderHistoryNavigation.OrderReview {
        val (first, second) = pair
        val order: OrderSummary = first.order
        // The String must be non-null, because !! throws NullPointerException on null.
        return OrderHistoryNavigation.OrderReview(order, second!!)
    }

    companion object {
        @JvmField
        val INSTANCE = OrderHistoryViewModelImpl4()
    }
}
