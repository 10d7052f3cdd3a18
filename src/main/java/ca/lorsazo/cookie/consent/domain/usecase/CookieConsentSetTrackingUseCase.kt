/*
 * Saves the chosen cookie consent settings, then tells the data-collection initializer to update
 * its SDKs with them.
 */
package ca.lorsazo.cookie.consent.domain.usecase

import ca.lorsazo.cookie.consent.data.repository.ICookieConsentRepository
import ca.lorsazo.customer.cookie.consent.api.data.IConsentDataCollectionInitializer
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentSetTrackingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CookieConsentSetTrackingUseCase(
    private val cookieConsentRepository: ICookieConsentRepository,
    private val cookieConsentTrackingManager: IConsentDataCollectionInitializer
) : ICookieConsentSetTrackingUseCase {
    override fun setCookieConsentInfo(cookieConsentInfo: CookieConsentInfo) {
        cookieConsentRepository.setCookieConsentInfo(cookieConsentInfo)

        // The SDK update runs in a new scope on the IO dispatcher and is not awaited. This method
        // returns once the settings are stored, and errors from the update are not thrown to the
        // caller.
        CoroutineScope(Dispatchers.IO).launch {
            cookieConsentTrackingManager.updateCollectionSDKs(cookieConsentInfo)
        }
    }
}
