/*
 * Sink for an order-history result, either an error or a list of summaries, that takes it and
 * returns Unit with no effect.
 */
package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.OrderHistoryError
import ca.lorsazo.customer.features.order.model.OrderSummary

internal object IgnoreResult : (Either<OrderHistoryError?, List<OrderSummary>>) -> Unit {
    override fun invoke(p1: Either<OrderHistoryError?, List<OrderSummary>>) {
        // toss things away
    }
}
