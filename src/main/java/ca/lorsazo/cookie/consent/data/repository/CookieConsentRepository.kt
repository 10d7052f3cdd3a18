/*
 * Keeps the user's cookie consent settings in a shared-preferences provider and asks the backend
 * whether consent must be requested. Reads and writes go straight through to the provider. The
 * backend check switches to the IO dispatcher, so callers may run it from any coroutine.
 */
package ca.lorsazo.cookie.consent.data.repository

import ca.lorsazo.customer.cookie.consent.api.data.preferences.ICookieConsentSharedPrefsProvider
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.favourites.concrete.data.network.CookieConsentAPI
import ca.lorsazo.customer.logging.logs.Timber
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CookieConsentRepository(
    private val cookieConsentAPI: CookieConsentAPI,
    private val cookieConsentSharedPrefsProvider: ICookieConsentSharedPrefsProvider
) : ICookieConsentRepository {
    private val TIMBER_TAG = "[COOKIE-CONSENT]"

    /**
     * While nothing has been stored the provider gives null, and callers then get the default
     * consent info instead of null.
     */
    override fun getCookieConsentInfo(): CookieConsentInfo =
        cookieConsentSharedPrefsProvider.cookieConsentInfo ?: CookieConsentInfo.getDefaultConsentInfo()

    override fun setCookieConsentInfo(cookieConsentInfo: CookieConsentInfo) {
        cookieConsentSharedPrefsProvider.cookieConsentInfo = cookieConsentInfo
    }

    override fun isExplicitManuallyConsented(): Boolean =
        cookieConsentSharedPrefsProvider.isExplicitManuallyConsented()

    // Asks the backend whether consent is required; network errors are logged and treated as "no".
    override suspend fun checkBERequiresConsents(): Boolean = withContext(Dispatchers.IO) {
        // Only the Success and Error cases are handled; on success the answer is the askForConsent
        // flag of the response body.
        when (val response = cookieConsentAPI.checkBERequiresConsents()) {
            is NetworkResponse.Success -> response.body.askForConsent
            is NetworkResponse.Error -> {
                // The whole response is put into the message, prefixed with the tag so these logs
                // can be grouped.
                Timber.e(Exception("$TIMBER_TAG Network Error: $response"))
                false
            }
        }
    }
}
