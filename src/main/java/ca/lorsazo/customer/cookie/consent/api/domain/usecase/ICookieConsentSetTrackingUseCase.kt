/*
 * Declares one operation that takes a CookieConsentInfo and returns nothing.
 */
package ca.lorsazo.customer.cookie.consent.api.domain.usecase

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo

interface ICookieConsentSetTrackingUseCase {
    fun setCookieConsentInfo(cookieConsentInfo: CookieConsentInfo)
}
