/*
 * Turns each kind of header navigation event into a fixed destination under
 * HomeFragmentDirections, and adds no data taken from the event itself.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.shim.profile.ProfileParams
import kotlin.jvm.internal.Lambda

/**
 * A singleton with no state, so the same instance can be shared by every stream that maps header
 * events.
 */
internal object HeaderNavigationMapper : Lambda<NavDirections>(1), (HeaderNavigation) -> NavDirections {

    override fun invoke(headerNavigation: HeaderNavigation): NavDirections {
        // The when is an expression with no else branch, so a new HeaderNavigation subtype will
        // not compile until it gets a case here; Profile opens with default ProfileParams, and
        // CookieConsent always reports PROFILE as its origin.
        return when (headerNavigation) {
            is HeaderNavigation.Profile -> HomeFragmentDirections.restaurantListToProfile(ProfileParams())
            is HeaderNavigation.OnboardingPickupMap -> HomeFragmentDirections.pickupTabToOnboardingPickupMap()
            is HeaderNavigation.CookieConsent -> HomeFragmentDirections.toCookieConsent(
                CookieConsentParams(CookieConsentNavigationOrigin.PROFILE)
            )
        }
    }
}
