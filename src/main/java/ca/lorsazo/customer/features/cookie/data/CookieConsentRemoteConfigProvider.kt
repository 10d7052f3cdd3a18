/*
 * Reads the cookie consent switch from remote feature configuration as the COOKIE_CONSENT_ENABLED
 * boolean.
 */
package ca.lorsazo.customer.features.cookie.data

import ca.lorsazo.cookie.consent.data.provider.ICookieConsentRemoteConfigProvider
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class CookieConsentRemoteConfigProvider(
    private val featureConfigService: FeatureConfigService
) : ICookieConsentRemoteConfigProvider {

    /**
     * Each call asks the service again, because this class caches nothing.
     */
    fun isCookieConsentToggleEnabled(): Boolean =
        featureConfigService.getBoolean(FeatureConfigBoolean.COOKIE_CONSENT_ENABLED)

}
