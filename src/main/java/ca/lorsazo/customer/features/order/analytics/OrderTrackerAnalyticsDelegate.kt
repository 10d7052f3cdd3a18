/*
 * Turns order tracker callbacks into analytics calls. Each override forwards exactly one
 * GoogleTagManager event to the injected Analytics, except screen creation, which sets the current
 * screen instead. The class holds no state, so the order in which the methods are called does not
 * matter.
 */
package ca.lorsazo.customer.features.order.analytics

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.order.tracker.concrete.delegates.IOrderTrackerAnalyticsDelegate

class OrderTrackerAnalyticsDelegate (
    private val analytics: Analytics
     ): IOrderTrackerAnalyticsDelegate {
    /**
     * The MPP dialog callbacks report pooling banner events keyed by a String order id, while the
     * chat methods below take an Int order number.
     */
    override fun onMPPDialogDismissed(orderId: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.PoolingBannerDismissed(orderId))
    }

    override fun onMPPDialogDisplayed(orderId: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.PoolingBannerShown(orderId))
    }

    /**
     * This records the ORDER_TRACKER screen rather than an event, so it belongs on screen creation
     * rather than on every redisplay.
     */
    override fun onOrderTrackerScreenCreated() {
        analytics.setScreen(Screen.ORDER_TRACKER)
    }

    override fun trackChatClicked(orderNumber: Int) {
        analytics.trackEvent(GoogleTagManager.Engagement.ChatWithCourierBannerClicked(orderNumber))
    }

    /**
     * Chat errors and unavailability are sent as View events, while chat clicks and chat starts
     * are sent as Engagement events.
     */
    override fun trackChatGenericError(orderNumber: Int) {
        analytics.trackEvent(GoogleTagManager.View.ChatGenericError(orderNumber))
    }

    override fun trackChatUnavailable(orderNumber: Int) {
        analytics.trackEvent(GoogleTagManager.View.ChatUnavailable(orderNumber))
    }

    override fun trackCustomerInitiatedChat(orderNumber: Int) {
        analytics.trackEvent(GoogleTagManager.Engagement.CustomerInitiatedChat(orderNumber))
    }

    override fun trackNewChatBannerClicked(orderNumber: Int) {
        analytics.trackEvent(GoogleTagManager.Engagement.NewChatWithCourierBannerClicked(orderNumber))
    }

    /**
     * Sends a fixed event object with no order data attached.
     */
    override fun trackOTRaf() {
        analytics.trackEvent(GoogleTagManager.OTRaf.Tap)
    }

    override fun trackOrderShareButtonClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.ShareOrderClicked)
    }
}
