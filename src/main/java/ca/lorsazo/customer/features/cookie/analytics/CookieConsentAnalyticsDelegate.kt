package ca.lorsazo.customer.features.cookie.analytics

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.firebase.FirebaseWrapper
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import kotlin.reflect.full.memberProperties

class CookieConsentAnalyticsDelegate(
    private val analytics: Analytics,
    private val firebaseWrapper: FirebaseWrapper
) : ICookieConsentAnalyticsDelegate, ca.lorsazo.customer.cookie.consent.api.delegates.ICookieConsentAnalyticsDelegate {
    override fun onCookieBannerScreenViewed() {
        analytics.trackGtmPayload(ConsentViewEvent(CookieComponentId.COOKIE_BANNER_SCREEN.value))
    }

    /**
     * Declared only by the api delegate interface, not the Java one. It always reports the
     * preferences screen id.
     */
    override fun onCookiePrivacyControlScreenViewed() {
        analytics.trackGtmPayload(ConsentViewEvent(CookieComponentId.COOKIE_PREFERENCES_SCREEN.value))
    }

    override fun onManageCookiesScreenViewed(origin: CookieComponentId) {
        analytics.trackGtmPayload(ConsentViewEvent(origin.value))
    }

    override fun onManagePreferencesClick(origin: CookieComponentId) {
        // A preferences click is tracked as a view event for the origin, same as a screen view.
        analytics.trackGtmPayload(ConsentViewEvent(origin.value))
    }
    
    override fun onUserFeedbackGiven(consentInfo: CookieConsentInfo, component: CookieComponentId) {
        analytics.trackGtmPayload(ConsentSubmitEvent(consentInfo, component.value))
        setCookieConsentStatusUserProperty(consentInfo)
    }

    // Stores the sorted names of all consent properties whose status counts as enabled, or "undefined" without consent info
    override fun setCookieConsentStatusUserProperty(consentInfo: CookieConsentInfo) {
        // Only statuses that count as enabled are listed; EXPLICIT_REJECT is skipped. Info with
        // nothing enabled gives an empty string, not "undefined".
        val statusList = consentInfo?.let {
            CookieConsentInfo::class.memberProperties
                .filter { prop -> CookieConsentImpliedStatus.isEnabled(prop.get(it) as CookieConsentImpliedStatus) }
                .sortedBy { prop -> prop.name }
                .joinToString(", ") { prop -> prop.name }
        } ?: "undefined"

        firebaseWrapper.addUserProperty("consent_submit" to statusList)
    }
}
