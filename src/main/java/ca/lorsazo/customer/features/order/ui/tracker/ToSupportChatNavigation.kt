/*
 * Builds a support chat navigation for the order number in the params given at construction,
 * ignoring the Unit it receives.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams

import kotlin.Unit

/**
 *
 * Converts a unit emission to ToSupportChat navigation class
 *
 */
internal class ToSupportChatNavigation(private val params: OrderTrackerParams) :
    (Unit) -> OrderTrackerNavigation.ToSupportChat {
    override fun invoke(unit: Unit): OrderTrackerNavigation.ToSupportChat {
        // This gives the same result that CommonToSupportChatNavigation gives for SupportChat, but
        // it is triggered by a Unit emission instead of a common navigation value.
        return OrderTrackerNavigation.ToSupportChat(params.orderNumber)
    }
}
