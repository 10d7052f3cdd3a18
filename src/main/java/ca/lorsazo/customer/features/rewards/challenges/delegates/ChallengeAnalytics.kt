/*
 * Turns challenge UI events into analytics calls. Screen origins become screen settings, and each
 * banner or challenge tap becomes one engagement event. No state is kept, so the calls can come in
 * any order.
 */
package ca.lorsazo.customer.features.rewards.challenges.delegates

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeScreenOrigin

class ChallengeAnalytics(
    private val analytics: Analytics
) :
    IChallengeAnalyticsDelegate {

    override fun trackScreen(screen: ChallengeScreenOrigin) {
        // Only the banner and rewards-challenges origins map to a screen; any other origin falls
        // into the empty branch and records nothing.
        when (screen) {
            ChallengeScreenOrigin.CHALLENGES_BANNER -> {
                analytics.setScreen(Screen.CHALLENGES_BANNER)
            }

            ChallengeScreenOrigin.REWARDS_CHALLENGES -> {
                analytics.setScreen(Screen.REWARDS_CHALLENGES)
            }

            else -> {}
        }
    }

    override fun onChallengeBannerClosed() {
        analytics.trackEvent(GoogleTagManager.Engagement.ChallengeBannerClosed)
    }

    override fun onLearnMoreClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.ChallengeBannerLearnMoreClicked)
    }

    /**
     * Active and new challenge taps send different events, so callers must pick the method that
     * matches the tapped challenge's state.
     */
    override fun onActiveChallengeClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.RewardsActiveChallengeClicked)
    }

    override fun onNewChallengeClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.RewardsNewChallengeClicked)
    }
}
