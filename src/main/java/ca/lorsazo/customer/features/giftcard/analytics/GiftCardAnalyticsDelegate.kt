/*
 * Sends gift card engagement events to Analytics, tagging each with the fixed origin "checkout".
 * The opened and redeemed calls each send one event and keep no state.
 */
package ca.lorsazo.customer.features.giftcard.analytics

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.redeemable.giftcard.concrete.analytics.IGiftCardAnalyticsDelegate

private const val ORIGIN = "checkout"

class GiftCardAnalyticsDelegate(
    private val analytics: Analytics,
) : IGiftCardAnalyticsDelegate {
    override fun trackGiftCardOpened() {
        analytics.trackEvent(GoogleTagManager.Engagement.GiftcardViewOpened(ORIGIN))
    }

    override fun trackGiftCardRedeemed() {
        analytics.trackEvent(GoogleTagManager.Engagement.GiftcardRedeemed(ORIGIN))
    }
}
