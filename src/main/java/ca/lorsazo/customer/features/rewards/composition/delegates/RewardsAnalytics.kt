/*
 * Turns rewards screen views and button taps into analytics calls. Screen views go through
 * onScreenViewed, whose flag chooses between setting the current screen and sending a view event.
 * Each button method sends one fixed engagement event, and no state is kept between calls.
 */
package ca.lorsazo.customer.features.rewards.composition.delegates

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsScreenOrigin

class RewardsAnalytics(
    private val analytics: Analytics
) : IRewardsAnalyticsDelegate {

    override fun onScreenViewed(origin: RewardsScreenOrigin, isSetScreen: Boolean) {
        // The flag and the origin must agree. For example, onScreenViewed(REWARDS_CONTENT, true)
        // reaches setScreenEvent, which handles only REWARDS_INFO, so nothing is recorded.
        if (isSetScreen) {
            setScreenEvent(origin)
        } else {
            trackScreenEvent(origin)
        }
    }

    override fun onRewardsHistoryClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.RewardsViewRewardsHistoryClicked)
    }

    override fun onRewardsDetailClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.RewardsDetailClicked)
    }

    override fun onLearnMoreClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.RewardsLearnMoreClicked)
    }

    override fun onSignInButtonClick() {
        analytics.trackEvent(GoogleTagManager.Engagement.RewardsLoginClicked)
    }

    override fun onSignUpButtonClick() {
        analytics.trackEvent(GoogleTagManager.Engagement.RewardsSignupClicked)
    }

    private fun setScreenEvent(origin: RewardsScreenOrigin) {
        // Only REWARDS_INFO sets a screen; every other origin is ignored on this path.
        when(origin) {
            RewardsScreenOrigin.REWARDS_INFO -> {
                analytics.setScreen(Screen.REWARDS_INFO)
            }
            else -> {
            }
        }
    }

    private fun trackScreenEvent(origin: RewardsScreenOrigin) {
        // The content and signed-out origins each send their own view event; REWARDS_INFO and any
        // other origin send nothing on this path.
        when(origin) {
            RewardsScreenOrigin.REWARDS_CONTENT -> {
                analytics.trackEvent(GoogleTagManager.View.RewardsContentViewed)
            }
            RewardsScreenOrigin.REWARDS_SIGN_OUT -> {
                analytics.trackEvent(GoogleTagManager.View.RewardsSignedOutViewed)
            }
            else -> {
            }
        }
    }
}
