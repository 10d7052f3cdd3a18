/*
 * Declares the analytics events for the challenge screens: screen views and the banner and button
 * taps.
 */
package ca.lorsazo.customer.rewardsold.challenge.delegates

import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeScreenOrigin

interface IChallengeAnalyticsDelegate {
    fun trackScreen(screen: ChallengeScreenOrigin)

    fun onNewChallengeClicked()

    fun onLearnMoreClicked()

    fun onActiveChallengeClicked()

    fun onChallengeBannerClosed()
}
