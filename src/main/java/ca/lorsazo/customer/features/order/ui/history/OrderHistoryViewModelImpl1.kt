/*
 * Unwraps a displayed active-order item to the order summary it carries, with no changes.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.order.model.OrderSummary

internal object DisplayActiveOrdersMapper : (DisplayOrderHistoryItem.DisplayOrderItem) -> OrderSummary {

    override fun invoke(it: DisplayOrderHistoryItem.DisplayOrderItem): OrderSummary {
        return it.order
    }
}
