/*
 * Moves the user between home-screen tabs and the challenge info screen in response to challenge
 * actions. Tab changes go through a HomeFragment, found either from the calling tab fragment or
 * from the activity's fragment tree. The info screen opens through the navigation controller
 * supplied by DefaultNavigatorProvider, which this class delegates to.
 */
package ca.lorsazo.customer.features.rewards.challenges.delegates

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeTabFragment
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.rewardsold.challenge.delegates.ChallengeSource
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeNavigationDelegate
import ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider

class ChallengeNavigator(
    private val activity: AppCompatActivity
) : INavigatorProvider by DefaultNavigatorProvider(activity),
    IChallengeNavigationDelegate {

    override fun onLearnMoreClicked(parentFragment: Fragment) {
        // The lookup runs only when the caller is a HomeTabFragment; any other fragment, or a null
        // lookup result, leaves the tab unchanged.
        val fragment = (parentFragment as? HomeTabFragment<*>)?.run { findHomeFragment() }
        fragment?.setSelectedTab(HomeTab.Rewards)

    }

    override fun onShowNewChallengeInfoClicked(param: ChallengeInfoModalParams) {
        val action = HomeFragmentDirections.homeToChallengesInfo(param)
        controller.navigate(action)
    }

    /**
     * The challenge is shown on the home screen's Rewards tab; nothing happens when home is not showing.
     */
    override fun navigateToChallengeSingle(source: ChallengeSource) {
        // Searches the child fragments of the activity's primary navigation fragment and takes the
        // first HomeFragment; a null at any step of the chain ends the call without effect.
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<HomeFragment>()?.firstOrNull()?.setSelectedTab(HomeTab.Rewards)
    }
}
