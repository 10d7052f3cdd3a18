/*
 * Declares the navigation hooks for the cookie consent screens. onUserConsentGiven defaults to a
 * new ProfileParams and a null controller, so callers may leave out both.
 */
package ca.lorsazo.customer.cookie.consent.api.delegates

import androidx.navigation.NavController

import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.shim.profile.ProfileParams

interface ICookieConsentNavigationDelegate {
    fun onCookieSettingsClicked()
    fun onPrivacyPolicyClicked()
    fun onUserConsentGiven(
        params: CookieConsentParams,
        profileParams: ProfileParams = ProfileParams(),
        navHostController: NavController? = null
    )

    fun navigateBackFromPrivacyControl()
}
