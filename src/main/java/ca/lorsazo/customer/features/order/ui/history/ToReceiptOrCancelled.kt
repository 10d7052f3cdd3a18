/*
 * Routes an order item by status: CANCELLED or REJECTED opens OrderCancelled and any other status
 * opens OrderReceipt, each with the paired string, which must be non-null or the call throws.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.shim.order.OrderStatus

internal object ToReceiptOrCancelled : (Pair<DisplayOrderHistoryItem.DisplayOrderItem, String?>) -> OrderHistoryNavigation {
    override fun invoke(pair: Pair<DisplayOrderHistoryItem.DisplayOrderItem, String?>): OrderHistoryNavigation {
        return when (pair.first.order.status) {
            OrderStatus.CANCELLED, OrderStatus.REJECTED -> OrderHistoryNavigation.OrderCancelled(pair.first.order, pair.second!!)
            else -> OrderHistoryNavigation.OrderReceipt(pair.first.order, pair.second!!)
        }
    }
}
