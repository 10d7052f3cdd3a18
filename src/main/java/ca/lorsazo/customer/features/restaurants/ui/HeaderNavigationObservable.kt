/*
 * Converts header events from the fragment's headerFragment into NavDirections, so each subscriber
 * receives ready-made destinations instead of header event types.
 */
package ca.lorsazo.customer.features.restaurants.ui

import androidx.navigation.NavDirections
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.shim.profile.ProfileParams
import io.reactivex.Observable

class HeaderNavigationObservable(private val fragment: RestaurantsFragment) : () -> Observable<NavDirections> {

    override fun invoke(): Observable<NavDirections> {
        // Profile always opens with default ProfileParams, the cookie consent screen is told its
        // origin is PROFILE whichever header event fired, and the onboarding pickup map uses the
        // same direction as the cuisine tiles.
        return fragment.headerFragment.navigateTo.map { target ->
            when (target) {
                is HeaderNavigation.Profile -> HomeFragmentDirections.restaurantListToProfile(
                    ProfileParams()
                )
                is HeaderNavigation.OnboardingPickupMap -> HomeFragmentDirections.pickupTabToOnboardingPickupMap()
                is HeaderNavigation.CookieConsent -> HomeFragmentDirections.toCookieConsent(
                    CookieConsentParams(CookieConsentNavigationOrigin.PROFILE)
                )
            }
        }
    }
}
