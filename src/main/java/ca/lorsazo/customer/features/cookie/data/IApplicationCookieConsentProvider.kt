/*
 * Declares consent queries: the raw stored consent info, checks for each category, and checks that
 * combine consent with user state.
 */
package ca.lorsazo.customer.features.cookie.data

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo

interface IApplicationCookieConsentProvider {
    fun getCookieConsent(): CookieConsentInfo?
    fun isAnalyticalConsentGiven(): Boolean
    fun isTargetedConsentGiven(): Boolean
    fun isAuthenticatedUserOrTargetedConsentGiven(): Boolean
    fun isUserLoggedWithoutConsent(): Boolean
}
