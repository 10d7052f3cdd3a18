/*
 * Persists cookie consent as three string preferences, one each for analytics, functional and
 * targeted, storing each status by its enum name with defaults taken from the default consent
 * info. Reading cookieConsentInfo rebuilds a CookieConsentInfo by passing each stored name through
 * safeLookup, and writing it splits the value back into the three names.
 */
package ca.lorsazo.cookie.consent.data.preferences

import ca.lorsazo.customer.cookie.consent.api.data.preferences.ICookieConsentSharedPrefsProvider
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.preferences.preference

internal class CookieConsentSharedPrefsProvider : ICookieConsentSharedPrefsProvider {

    private var analytical by preference<String>("analytical_v2", CookieConsentInfo.getDefaultConsentInfo().analytics.name)
    private var functional by preference<String>("functional_v2", CookieConsentInfo.getDefaultConsentInfo().functional.name)
    /**
     * The marketing preference holds the targeted category.
     */
    private var marketing by preference<String>("marketing_v2", CookieConsentInfo.getDefaultConsentInfo().targeted.name)

    override var cookieConsentInfo: CookieConsentInfo?
        get() = CookieConsentInfo(
            analytics = CookieConsentImpliedStatus.safeLookup(analytical),
            functional = CookieConsentImpliedStatus.safeLookup(functional),
            targeted = CookieConsentImpliedStatus.safeLookup(marketing)
        )
        set(value) {
            // Assigning null leaves all three stored values unchanged, so it cannot clear saved
            // consent.
            if (value == null) return
            analytical = value.analytics.name
            functional = value.functional.name
            marketing = value.targeted.name
        }

    override fun isExplicitManuallyConsented(): Boolean {
        // The getter above always builds a new object and never returns null, so the false branch
        // is not reached.
        return CookieConsentInfo.isExplicitConsentInfo(cookieConsentInfo ?: return false)
    }
}
