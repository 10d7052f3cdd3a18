/*
 * Decides whether the cookie consent banner should show by combining the remote-config toggle, any
 * manual consent already given, and a cached backend answer. refreshCookieConsentShowStatus must
 * run before shouldShowCookieConsent for the backend answer to count; until then the answer is
 * false. The backend is asked at most once until initializeRetrofitStatus resets the status.
 */
package ca.lorsazo.cookie.consent.domain.usecase

import ca.lorsazo.cookie.consent.data.repository.ICookieConsentRepository
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.remote.config.RemoteConfigService

class CookieConsentPendingUseCase(
    private val cookieConsentRepository: ICookieConsentRepository,
    private val cookieConsentRemoteConfigProvider: RemoteConfigService
) : ICookieConsentPendingUseCase {
    /**
     * Guards the backend call: only UNINITIALIZED lets a refresh make the call, while LOADING or
     * FINISHED skip it.
     */
    private var retrofitStatus = RetrofitStatus.UNINITIALIZED
    private var cookieConsentBEStatus: Boolean = false

    override fun initializeRetrofitStatus() {
        retrofitStatus = RetrofitStatus.UNINITIALIZED
    }

    override suspend fun refreshCookieConsentShowStatus() {
        when {
            // If the feature flag is turned off, then the banner obviously should not show.
            !cookieConsentRemoteConfigProvider.isCookieConsentToggleEnabled() -> {
                // Clearing the cached answer means the banner stays hidden even if the toggle is
                // later turned on, until a fresh backend call sets it again.
                cookieConsentBEStatus = false
            }
            cookieConsentRepository.isExplicitManuallyConsented() -> {
                // do nothing since there is no need to call the backend api
            }
            retrofitStatus == RetrofitStatus.UNINITIALIZED -> {
                // Setting LOADING before the suspending call makes a refresh that arrives while it
                // is still pending fall into the empty branch.
                retrofitStatus = RetrofitStatus.LOADING
                cookieConsentBEStatus = cookieConsentRepository.checkBERequiresConsents()
                retrofitStatus = RetrofitStatus.FINISHED
            }
            else -> {}
        }
    }

    override fun shouldShowCookieConsent(): Boolean {
        val cookieConsentToggleEnabled =
            cookieConsentRemoteConfigProvider.isCookieConsentToggleEnabled()
        val isExplicitManuallyConsented = cookieConsentRepository.isExplicitManuallyConsented()

        return when {
            // Example: toggle on, no manual consent and a backend answer of true gives true. Any
            // manual consent, or a backend answer of false, gives false.
            cookieConsentToggleEnabled -> !isExplicitManuallyConsented && cookieConsentBEStatus
            else -> false
        }
    }
}
