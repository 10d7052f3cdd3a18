/*
 * Tests an order-history response for a missing login: only a Left holding NotLoggedIn gives true,
 * while other errors, a null error or any Right give false.
 */
package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.OrderHistoryError
import ca.lorsazo.customer.features.order.model.OrderSummary

internal object IsNotLoggedIn : (Either<OrderHistoryError?, List<OrderSummary>>) -> Boolean {
    override fun invoke(response: Either<OrderHistoryError?, List<OrderSummary>>): Boolean {
        return when (response) {
            is Either.Left -> response.a is OrderHistoryError.NotLoggedIn
            is Either.Right -> false
        }
    }
}
