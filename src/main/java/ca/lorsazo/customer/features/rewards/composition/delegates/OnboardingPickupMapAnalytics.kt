/*
 * Records one engagement event when the done button on the pickup onboarding map is clicked. The
 * class keeps no state besides the analytics instance it forwards to.
 */
package ca.lorsazo.customer.features.rewards.composition.delegates

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.rewardsold.rewards.onboarding.delegates.IOnboardingPickupMapAnalyticsDelegate

class OnboardingPickupMapAnalytics(
    private val analytics: Analytics
) : IOnboardingPickupMapAnalyticsDelegate{

    override fun onDoneButtonClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.PickupOnboardingClicked)
    }
}
