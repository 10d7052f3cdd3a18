package ca.lorsazo.cookie.consent.delegates

import androidx.navigation.NavController

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.shim.profile.ProfileParams

/**
 * Analytics callbacks for cookie consent screens, keyed by which component produced them.
 */
interface ICookieConsentAnalyticsDelegate {
    fun onCookieBannerScreenViewed()

    fun onManageCookiesScreenViewed(origin: CookieComponentId)

    fun onManagePreferencesClick(origin: CookieComponentId)

    fun onUserFeedbackGiven(consentInfo: CookieConsentInfo, component: CookieComponentId)

    /**
     * The banner's accept-all or reject-all choice, reported as feedback with every optional
     * category set the same way.
     */
    fun onCookieAcceptanceSelected(acceptedAll: Boolean) {
        val status = CookieConsentImpliedStatus.mapExplicitConsent(acceptedAll)
        onUserFeedbackGiven(
            CookieConsentInfo(analytics = status, functional = status, targeted = status),
            CookieComponentId.COOKIE_BANNER_SCREEN
        )
    }

    /**
     * The privacy control screen's cookie settings tap.
     */
    fun logCookiePreferenceTapped() {
        onManagePreferencesClick(CookieComponentId.COOKIE_PRIVACY_CONTROL_SCREEN)
    }

    /**
     * After the preferences screen saved its choice: hands on to navigation with the same params
     * and the screen's NavController.
     */
    fun onSaveClicked(
        cookieComponentId: CookieComponentId,
        onNavigationDelegate: ICookieConsentNavigationDelegate,
        cookieNavigationParams: CookieConsentParams,
        navController: NavController
    ) {
        onNavigationDelegate.onUserConsentGiven(cookieNavigationParams, ProfileParams(), navController)
    }
}
