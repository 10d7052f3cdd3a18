/*
 * Builds an order review navigation from an item's order and the paired string, always tagged
 * NEGATIVE; a null string throws.
 */
package ca.lorsazo.customer.features.order.ui.history

internal object ToOrderReview : (Pair<DisplayOrderHistoryItem.DisplayOrderItem, String?>) -> OrderHistoryNavigation.OrderReview {
    override fun invoke(pair: Pair<DisplayOrderHistoryItem.DisplayOrderItem, String?>): OrderHistoryNavigation.OrderReview {
        return OrderHistoryNavigation.OrderReview(
                pair.first.order,
                pair.second!!,
                "NEGATIVE"
        )
    }
}
