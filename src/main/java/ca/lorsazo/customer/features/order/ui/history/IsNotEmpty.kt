/*
 * Predicate that is true when a list of order summaries has any entries.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.order.model.OrderSummary

internal object IsNotEmpty : (List<OrderSummary>) -> Boolean {
    override fun invoke(p1: List<OrderSummary>) = p1.isNotEmpty()
}
