/*
 * Maps navigation events from the common order tracker layer onto the app's own navigation type.
 * The order number comes from the params given at construction.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import bolts.ExecutorException

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams

import common.feature.orderTracker.model.OrderTrackerNavigation

/**
 *
 * Converts the common SupportChat navigation to ToSupportChat navigation class
 *
 */
internal class CommonToSupportChatNavigation(private val params: OrderTrackerParams) :
    (OrderTrackerNavigation) -> ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation {
    override fun invoke(commonNavigateTo: OrderTrackerNavigation): ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation {
        // Only SupportChat is handled. Any other common navigation value makes invoke throw an
        // ExecutorException with a null argument.
        when (commonNavigateTo) {
            // The fully qualified name is needed because the imported common
            // OrderTrackerNavigation shadows the app type that has the same simple name.
            OrderTrackerNavigation.SupportChat -> return ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation.ToSupportChat(params.orderNumber)
            else -> throw ExecutorException(null)
        }
    }
}
