/*
 * Turns each delivery-image screen view and tile click into one analytics event tagged with the
 * order number, and hands it straight to the injected Analytics tracker. The class holds no state
 * and does no filtering, so every call sends exactly one event.
 */
package ca.lorsazo.customer.features.order.deliveryimage.analytics

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate

class DeliveryImageAnalyticsDelegate(private val analytics: Analytics) : IDeliveryImageAnalyticsDelegate {
    override fun onDeliveryImageScreenViewed(orderNumber: String) {
        analytics.trackEvent(
            event = GoogleTagManager.View.DeliveryImageScreen(orderNumber)
        )
    }

    /**
     * The feedback and receipt tile clicks use two distinct engagement events, while the two view
     * methods use view events.
     */
    override fun onFeedbackDeliveryImageTileClicked(orderNumber: String) {
        analytics.trackEvent(
            event = GoogleTagManager.Engagement.FeedbackDeliveryImageTileClick(orderNumber)
        )
    }

    override fun onNoDeliveryImageAvailableViewed(orderNumber: String) {
        analytics.trackEvent(
            event = GoogleTagManager.View.NoDeliveryImageAvailable(orderNumber)
        )
    }

    override fun onReceiptDeliveryImageTileClicked(orderNumber: String) {
        analytics.trackEvent(
            event = GoogleTagManager.Engagement.ReceiptDeliveryImageTileClick(orderNumber)
        )
    }
}
