/*
 * Declares reads of cookie consent: a config flag, a CookieConsentInfo built from a default, fixed
 * accept-all and reject-all values, and boolean consent checks.
 */
package ca.lorsazo.customer.cookie.consent.api.domain.usecase

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo

interface ICookieConsentInfoUseCase {
    fun isCookieConsentConfigEnabled(): Boolean
    /**
     * Callers that omit the argument get the accept-all default of true.
     */
    fun getCookieConsentInfo(defaultConsentAcceptAll: Boolean = true): CookieConsentInfo
    fun getAcceptAllConsentInfo(): CookieConsentInfo
    fun getRejectAllConsentInfo(): CookieConsentInfo

    fun isAuthenticatedUserOrTargetedConsentGiven(): Boolean

    fun isAnalyticalConsentGiven(): Boolean
    fun isTargetedConsentGiven(): Boolean
}
