package ca.lorsazo.cookie.consent.ui.manage

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The cookie preferences screen's view model: the choices shown, and saving them.
 */
abstract class IManageYourPreferencesViewModel : ViewModel() {
    abstract val manageCookieState: StateFlow<CookieConsentInfo>

    /** The choices on screen now. */
    val screenState: CookieConsentInfo
        get() = manageCookieState.value

    abstract fun persistExplicitUserConsent(explicitConsentInfo: CookieConsentInfo)

    abstract fun setDefaultCookieConsentInfo(preferenceEntryScreen: CookieComponentId)

    abstract fun updateScreenState(consentInfo: CookieConsentInfo)
}
