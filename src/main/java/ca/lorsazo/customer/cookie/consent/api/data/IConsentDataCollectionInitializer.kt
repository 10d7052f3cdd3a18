/*
 * Declares one callback that receives a CookieConsentInfo to update collection SDKs.
 */
package ca.lorsazo.customer.cookie.consent.api.data

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo

interface IConsentDataCollectionInitializer {
    fun updateCollectionSDKs(cookieConsentInfo: CookieConsentInfo)
}
