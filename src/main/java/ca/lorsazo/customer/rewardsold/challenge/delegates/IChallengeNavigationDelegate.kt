package ca.lorsazo.customer.rewardsold.challenge.delegates

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams

interface IChallengeNavigationDelegate {
    fun onShowNewChallengeInfoClicked(param: ChallengeInfoModalParams)

    /**
     * Needs the hosting fragment from the caller to open the learn-more screen.
     */
    fun onLearnMoreClicked(parentFragment: Fragment)

    /**
     * Opens the current challenge; [source] is the button it was opened from.
     */
    fun navigateToChallengeSingle(source: ChallengeSource)
}
