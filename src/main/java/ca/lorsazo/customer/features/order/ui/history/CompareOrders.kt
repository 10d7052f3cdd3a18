/*
 * Comparator over order summaries: a negative result places a first, a positive result places b
 * first.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.order.model.OrderSummary

// Active orders first, then newest first
internal object CompareOrders : (OrderSummary, OrderSummary) -> Int {
    override fun invoke(a: OrderSummary, b: OrderSummary): Int {
        // When both orders have the same activity, the operands are swapped in the createdAt
        // compare, so a newer order sorts earlier.
        return when {
            a.isActive && !b.isActive -> -1
            !a.isActive && b.isActive -> 1
            else -> b.createdAt.compareTo(a.createdAt)
        }
    }
}
