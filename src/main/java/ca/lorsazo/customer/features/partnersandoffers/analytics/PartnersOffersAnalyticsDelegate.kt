/*
 * Turns card-linking interactions on the partners and offers screens into engagement events. Each
 * callback sends exactly one event through the injected analytics, carrying either the partner id
 * or an error message.
 */
package ca.lorsazo.customer.features.partnersandoffers.analytics

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersAnalyticsDelegate

class PartnersOffersAnalyticsDelegate(private val analytics: Analytics) : IPartnersOffersAnalyticsDelegate {
    override fun onAddLinkNewCardClicked(partnerId: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.AddLinkNewCardClicked(partnerId))
    }

    /**
     * Carries only the error text, not a partner id, so error events can't be tied to a partner.
     */
    override fun onAddLinkNewCardErrorViewed(errorMsg: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.AddLinkCardError(errorMsg))
    }

    override fun onLinkExistingCardClicked(partnerId: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.LinkExistingCardClicked(partnerId))
    }

    override fun onCIBCRewardsClicked(partnerId: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.CIBCRewardsClicked(partnerId))
    }

    /**
     * Reported as the success counterpart of the AddLinkCard error event, after a link completes.
     */
    override fun onCardLinkSuccess(partnerId: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.AddLinkCardSuccess(partnerId))
    }
}
