package ca.lorsazo.cookie.consent.ui.banner

import androidx.lifecycle.ViewModel

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo

/**
 * Banner screens depend on this type rather than on a concrete view model.
 */
abstract class ICookieConsentViewModel : ViewModel() {
    /**
     * Stores the consent choice the user made on the banner.
     */
    abstract fun persistUserConsent(cookieConsentInfo: CookieConsentInfo)

    /**
     * Accept all (true) or reject all (false): every optional category gets the same explicit
     * status.
     */
    fun acceptAllCookies(acceptAll: Boolean) {
        val status = CookieConsentImpliedStatus.mapExplicitConsent(acceptAll)
        persistUserConsent(CookieConsentInfo(analytics = status, functional = status, targeted = status))
    }
}
