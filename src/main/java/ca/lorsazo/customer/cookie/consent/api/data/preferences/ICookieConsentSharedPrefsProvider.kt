/*
 * Internal contract for a nullable stored CookieConsentInfo, plus a manual explicit-consent check,
 * with string key constants for three non-essential categories.
 */
package ca.lorsazo.customer.cookie.consent.api.data.preferences

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo

internal interface ICookieConsentSharedPrefsProvider {
    var cookieConsentInfo: CookieConsentInfo?

    fun isExplicitManuallyConsented(): Boolean

    companion object {
        const val ANALYTICAL = "analytical_v2"
        const val MARKETING = "marketing_v2"
        const val FUNCTIONAL = "functional_v2"
    }
}
