/*
 * Predicate matching a summary's number against the held notification's order number; the
 * notification must be an OrderTracker, or the cast throws.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.services.deeplink.DelayedAction

internal class MatchesOrderNumber(
        private val notification: DelayedAction.NotificationAction
) : (OrderSummary) -> Boolean {
    override fun invoke(p1: OrderSummary): Boolean {
        return p1.number == (notification as DelayedAction.NotificationAction.OrderTracker).orderNumber
    }
}
