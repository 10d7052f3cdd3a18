/*
 * Supplies the analytics Firebase wrapper bridge with a fixed set of six event names, exposed as
 * sessionDataEvents.
 */
package ca.lorsazo.customer.bridge.analytics

import ca.lorsazo.customer.analytics.bridge.AnalyticsFirebaseWrapperBridge

class AnalyticsFirebaseWrapperBridgeImpl : AnalyticsFirebaseWrapperBridge {
    override val sessionDataEvents: Set<String> = setOf(
        "CartInteraction",
        "Checkout",
        "RestaurantClick",
        "Transaction",
        "ViewMenu",
        "ViewSearch"
    )
}
