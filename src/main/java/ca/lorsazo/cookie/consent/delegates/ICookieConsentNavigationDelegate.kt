package ca.lorsazo.cookie.consent.delegates

import androidx.navigation.NavController

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.shim.profile.ProfileParams

interface ICookieConsentNavigationDelegate {
    fun navigateBackFromPrivacyControl()

    fun onCookieSettingsClicked()

    fun onPrivacyPolicyClicked()

    /**
     * Gets the NavController to navigate with, along with both parameter sets.
     */
    fun onUserConsentGiven(
        params: CookieConsentParams,
        profileParams: ProfileParams,
        navHostController: NavController?
    )

    /**
     * The banner's accept-all or reject-all choice was stored: consent is given, with no profile
     * params and no NavController of the banner's own.
     */
    fun onAllCookiesAccepted(params: CookieConsentParams) {
        onUserConsentGiven(params, ProfileParams(), null)
    }

    /**
     * Opens the preferences screen of the flow that navController runs, as entered from the
     * privacy control screen.
     */
    fun showCookieConsentMgmtScreen(navController: NavController) {
        navController.navigate("manage_preferences?component=${CookieComponentId.COOKIE_PRIVACY_CONTROL_SCREEN.name}")
    }
}
