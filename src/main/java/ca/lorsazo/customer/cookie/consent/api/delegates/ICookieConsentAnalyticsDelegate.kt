/*
 * Declares the analytics hooks for the cookie consent flow: screen views, the manage-preferences
 * click, a user property built from the consent state, and consent feedback. Where an event can
 * come from more than one place, the originating component is passed in.
 */
package ca.lorsazo.customer.cookie.consent.api.delegates

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo

interface ICookieConsentAnalyticsDelegate {
    fun onCookieBannerScreenViewed()
    fun onManageCookiesScreenViewed(origin: CookieComponentId)
    fun onCookiePrivacyControlScreenViewed()
    fun setCookieConsentStatusUserProperty(consentInfo: CookieConsentInfo)
    fun onManagePreferencesClick(origin: CookieComponentId)
    fun onUserFeedbackGiven(consentInfo: CookieConsentInfo, component: CookieComponentId)
}
