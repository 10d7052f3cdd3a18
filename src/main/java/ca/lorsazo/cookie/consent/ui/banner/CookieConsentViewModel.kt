/*
 * Banner-side view model that hands the user's consent choice to the tracking use case, saving it
 * in a coroutine tied to this view model's lifetime.
 */
package ca.lorsazo.cookie.consent.ui.banner

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentSetTrackingUseCase
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class CookieConsentViewModel(private val cookieConsentSetTrackingUseCase: ICookieConsentSetTrackingUseCase) : ICookieConsentViewModel() {

    override fun persistUserConsent(consentInfo: CookieConsentInfo) {
        // viewModelScope cancels this coroutine when the view model is cleared.
        viewModelScope.launch {
            cookieConsentSetTrackingUseCase.setCookieConsentInfo(consentInfo)
        }
    }
}
