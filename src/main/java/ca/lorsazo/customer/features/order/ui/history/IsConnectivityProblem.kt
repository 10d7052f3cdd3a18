/*
 * Tests an order-history response for a connectivity failure: only a Left holding
 * ConnectivityProblem gives true, while a Left holding null or another error, and any Right, give
 * false.
 */
package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.OrderHistoryError
import ca.lorsazo.customer.features.order.model.OrderSummary

internal object IsConnectivityProblem : (Either<OrderHistoryError?, List<OrderSummary>>) -> Boolean {
    override fun invoke(response: Either<OrderHistoryError?, List<OrderSummary>>): Boolean {
        return when (response) {
            is Either.Left -> response.a is OrderHistoryError.ConnectivityProblem
            is Either.Right -> false
        }
    }
}
