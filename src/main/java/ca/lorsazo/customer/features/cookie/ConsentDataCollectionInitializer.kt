/*
 * Applies a CookieConsentInfo to the tracking SDKs, switching each one's collection on or off by
 * consent category. updateCollectionSDKs is the only entry point: it reduces the targeted and
 * analytics statuses to booleans through CookieConsentImpliedStatus.isEnabled and passes them to
 * the per-category helpers. Targeted consent drives Braze marketing properties, Facebook
 * auto-logged events and Adjust; analytics consent drives Firebase Analytics and Snowplow.
 * Functional consent is never read.
 */
package ca.lorsazo.customer.features.cookie

import ca.lorsazo.customer.analytics.firebase.FirebaseWrapper
import ca.lorsazo.customer.analytics.snowplow.ISnowplowTrackerFactory
import ca.lorsazo.customer.cookie.consent.api.data.IConsentDataCollectionInitializer
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import com.adjust.sdk.Adjust
import com.facebook.FacebookSdk

class ConsentDataCollectionInitializer(private val firebaseWrapper: FirebaseWrapper,
                                       private val brazeManager: IBrazeManager,
                                       private val snowplowTrackerFactory: ISnowplowTrackerFactory) :
    IConsentDataCollectionInitializer {

    private fun setAdjustStatus(hasConsent: Boolean) {
        Adjust.setEnabled(hasConsent)
    }

    private fun setFirebaseAnalyticsStatus(analyticalTrackingStatus: Boolean) {
        firebaseWrapper.setFirebaseAnalyticsCollectionEnabled(analyticalTrackingStatus)
        // Also records the consent as a "true" or "false" string user property.
        firebaseWrapper.addUserProperty("allow_personalized_ads" to analyticalTrackingStatus.toString())
    }

    private fun updateAnalyticalCollection(hasConsent: Boolean) {
        setFirebaseAnalyticsStatus(hasConsent)
    }

    private fun updateSnowplowCollection(analytics: Boolean) {
        // Gets the inverted flag: consent true passes false, and no consent passes true.
        snowplowTrackerFactory.updateCollection(!analytics)
    }

    private fun updateFunctionalCollection() {
        // currently nothing here
    }

    private fun updateTargetedCollection(hasConsent: Boolean) {
        // Braze takes a disable flag, so consent is inverted here, while Facebook and Adjust
        // receive it directly.
        brazeManager.disableMarketingProperties(!hasConsent)
        FacebookSdk.setAutoLogAppEventsEnabled(hasConsent)
        setAdjustStatus(hasConsent)
    }

    override fun updateCollectionSDKs(cookieConsentInfo: CookieConsentInfo) {
        updateTargetedCollection(CookieConsentImpliedStatus.isEnabled(cookieConsentInfo.targeted))
        updateAnalyticalCollection(CookieConsentImpliedStatus.isEnabled(cookieConsentInfo.analytics))
        updateSnowplowCollection(CookieConsentImpliedStatus.isEnabled(cookieConsentInfo.analytics))
        updateFunctionalCollection()
    }
}
