package ca.lorsazo.cookie.consent.data.repository

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo

/**
 * The stored cookie choices, and the backend's answer to whether this user must be asked.
 */
interface ICookieConsentRepository {
    fun getCookieConsentInfo(): CookieConsentInfo

    fun setCookieConsentInfo(cookieConsentInfo: CookieConsentInfo)

    fun isExplicitManuallyConsented(): Boolean

    suspend fun checkBERequiresConsents(): Boolean
}
