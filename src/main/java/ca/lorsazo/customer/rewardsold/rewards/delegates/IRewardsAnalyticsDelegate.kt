/*
 * Declares analytics callbacks for sign-in, sign-up, detail, history and learn-more clicks, and
 * for screen views; callers that omit isSetScreen pass false.
 */
package ca.lorsazo.customer.rewardsold.rewards.delegates

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsScreenOrigin

interface IRewardsAnalyticsDelegate {
    fun onSignInButtonClick()
    fun onSignUpButtonClick()
    fun onRewardsDetailClicked()
    fun onRewardsHistoryClicked()
    fun onLearnMoreClicked()
    fun onScreenViewed(origin: RewardsScreenOrigin, isSetScreen: Boolean = false)
}
