/*
 * Turns rewards-screen user actions into navigation: each handler builds a generated direction
 * from the home graph and passes it to the controller supplied by the navigator provider delegated
 * to DefaultNavigatorProvider, which is built from the same activity. The activity is also used to
 * read the offers search query string. Only the profile handler branches, checking the cookie
 * consent use case before choosing a destination. No state is kept between calls, so handlers can
 * be called in any order.
 */
package ca.lorsazo.customer.features.rewardsnew.delegates

import androidx.appcompat.app.AppCompatActivity

import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchQuery
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.rewards.delegates.IRewardsNavigationDelegate
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider
import ca.lorsazo.customer.shim.profile.ProfileParams

import com.lorretor.lorsazo_android.R

class RewardsNavigator(
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase,
    private val activity: AppCompatActivity,
) : INavigatorProvider by DefaultNavigatorProvider(activity), IRewardsNavigationDelegate {

    /**
     * Offers are reached through a CUISINE-type restaurant search whose query text is read from
     * string resources, so changing that resource changes which restaurants the offers list shows.
     */
    override fun onBrowseDealsClicked() {
        controller.navigate(
            HomeFragmentDirections.homeToOffers(
                SortableRestaurantListParams(
                    RestaurantSearch(
                        RestaurantSearchQuery(activity.getString(R.string.offers_search_query)),
                        RestaurantSearchType.CUISINE
                    )
                )
            )
        )
    }

    /**
     * Opens the shared web content screen with its REWARDS destination rather than a dedicated
     * rewards info screen.
     */
    override fun onLearnMoreClicked() {
        controller.navigate(
            HomeFragmentDirections.homeToWebContentFragment(
                WebContentParams(
                    WebContentFragment.Destination.REWARDS
                )
            )
        )
    }

    /**
     * Login is opened outside checkout, and the home fragment id is passed as the destination to
     * pop back to.
     */
    override fun onLoginClicked() {
        controller.navigate(
            HomeFragmentDirections.homeToLogin()
                .setIsCheckout(false)
                .setPopBackToDestinationId(R.id.homeFragment)
        )
    }

    /**
     * Goes back to home with the Restaurants tab selected; the second HomeViewArgs value is passed
     * as false.
     */
    override fun onOrderNowClicked() {
        controller.navigate(
            HomeFragmentDirections.rewardsToHome(
                HomeViewArgs(
                    HomeTab.Restaurants,
                    false
                )
            )
        )
    }

    override fun onProfileClick() {
        controller.navigate(
            if (cookieConsentPendingUseCase.shouldShowCookieConsent()) {
                HomeFragmentDirections.toCookieConsent(
                    CookieConsentParams(CookieConsentNavigationOrigin.PROFILE)
                )
            } else {
                // Profile opens with default ProfileParams, so no extra state is passed from
                // rewards.
                HomeFragmentDirections.restaurantListToProfile(ProfileParams())
            }
        )
    }

    /**
     * The pass URL is forwarded unchanged to the web view bottom sheet together with two fixed
     * flags, true then false.
     */
    override fun onSavingPassMoreDetailsClick(passUrl: String) {
        controller.navigate(
            HomeFragmentDirections.actionHomeFragmentToWebViewBottomSheet(
                passUrl,
                true,
                false
            )
        )
    }

    /**
     * Same pattern as onLoginClicked: account creation outside checkout, popping back to the home
     * fragment.
     */
    override fun onSignUpClicked() {
        controller.navigate(
            HomeFragmentDirections.homeToCreateAccount()
                .setIsCheckout(false)
                .setPopBackToDestinationId(R.id.homeFragment)
        )
    }
}
