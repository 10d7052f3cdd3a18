/*
 * Holds the consent state shown on the manage-preferences screen and saves the user's final
 * choice. The state starts as reject-all when no user id is available, and as the stored consent
 * info otherwise. The screen then replaces that state through updateScreenState, or resets it to
 * reject-all when it was entered from the banner. persistExplicitUserConsent converts the chosen
 * info to explicit consent before passing it to the tracking use case.
 */
package ca.lorsazo.cookie.consent.ui.manage

import ca.lorsazo.cookie.consent.domain.usecase.CookieConsentInfoUseCase
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentSetTrackingUseCase
import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class ManageYourPreferencesViewModel(
    private val cookieConsentInfoUseCase: ICookieConsentInfoUseCase,
    private val cookieConsentSetTrackingUseCase: ICookieConsentSetTrackingUseCase,
    userIdProvider: UserIdProvider
) :
    IManageYourPreferencesViewModel() {

    /**
     * The user id is read only once, at construction, so a later sign-in does not change this
     * starting state.
     */
    private val mutableState = MutableStateFlow(
        when (userIdProvider.fetchUserId() == null) {
            true -> cookieConsentInfoUseCase.getRejectAllConsentInfo()
            else -> cookieConsentInfoUseCase.getCookieConsentInfo()
        }
    )
    override val manageCookieState: StateFlow<CookieConsentInfo> = mutableState

    override fun persistExplicitUserConsent(explicitConsentInfo: CookieConsentInfo) {
        viewModelScope.launch {
            cookieConsentSetTrackingUseCase.setCookieConsentInfo(
                CookieConsentInfo.convertImplicitToExplicitConsentInfo(
                    explicitConsentInfo
                )
            )
        }
    }

    override fun setDefaultCookieConsentInfo(preferenceEntryScreen: CookieComponentId) {
        // Any entry screen other than the banner keeps the current state unchanged.
        when (preferenceEntryScreen) {
            CookieComponentId.COOKIE_BANNER_SCREEN ->
                mutableState.value =
                    cookieConsentInfoUseCase.getRejectAllConsentInfo()
            else -> {}
        }
    }

    override fun updateScreenState(consentInfo: CookieConsentInfo) {
        mutableState.value = consentInfo
    }
}
