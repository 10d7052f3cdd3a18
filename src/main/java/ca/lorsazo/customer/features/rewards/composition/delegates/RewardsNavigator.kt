/*
 * Routes rewards actions to their destinations: login, account creation, the rewards web page,
 * profile, rewards history and the app's store listing. Navigation-graph moves use the controller
 * from a DefaultNavigatorProvider built on the same activity. All of them start from home-fragment
 * directions, so they expect the home destination to be current when called. The profile route
 * first asks the cookie consent use case whether consent must be shown.
 */
package ca.lorsazo.customer.features.rewards.composition.delegates

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsNavigationDelegate
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider
import ca.lorsazo.customer.shim.profile.ProfileParams

import com.lorretor.lorsazo_android.R

class RewardsNavigator(
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase,
    private val activity: AppCompatActivity
) : INavigatorProvider by DefaultNavigatorProvider(activity),
    IRewardsNavigationDelegate {

    private fun openPlayStore(packageName: String) {
        // Tries the store app's market scheme first. If starting that intent throws, for example
        // because no app handles it, the web listing opens instead. Only the first attempt is
        // guarded, so a failure in the fallback reaches the caller.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: Throwable) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    override fun onAppUpdateRequested(packageName: String) {
        openPlayStore(packageName)
    }

    override fun onLoginClicked() {
        // Login and sign-up both pass isCheckout false and the home fragment's id as the pop-back
        // destination, so the two flows are set up the same way.
        val action =
            HomeFragmentDirections.homeToLogin()
                .setIsCheckout(false)
                .setPopBackToDestinationId(R.id.homeFragment)
        controller.navigate(action)
    }

    override fun onSignUpClicked() {
        val action =
            HomeFragmentDirections.homeToCreateAccount()
                .setIsCheckout(false)
                .setPopBackToDestinationId(R.id.homeFragment)
        controller.navigate(action)
    }

    override fun onLearnMoreClicked() {
        val action = HomeFragmentDirections.homeToWebContentFragment(
            WebContentParams(WebContentFragment.Destination.REWARDS)
        )
        controller.navigate(action)
    }

    override fun onProfileClick() {
        // While consent is still pending, the consent screen opens with PROFILE as its origin
        // instead of the profile. Otherwise the profile opens with default ProfileParams.
        val nav = if (cookieConsentPendingUseCase.shouldShowCookieConsent()) {
            HomeFragmentDirections.toCookieConsent(
                CookieConsentParams(
                    CookieConsentNavigationOrigin.PROFILE
                )
            )
        } else {
            HomeFragmentDirections.restaurantListToProfile(
                ProfileParams()
            )
        }
        controller.navigate(nav)
    }

    override fun onRewardsHistoryClicked() {
        val action = HomeFragmentDirections.rewardsToRewardsHistory()
        controller.navigate(action)
    }
}
