/*
 * Decides which cookie consent settings apply. When the remote-config toggle is off, a fixed
 * accept-all or reject-all set is chosen by login state. When the toggle is on, the settings
 * stored in the repository are returned. Both fixed sets are built once per instance and returned
 * as the same objects on every call. The consent checks read single fields of the chosen settings
 * through CookieConsentImpliedStatus.isEnabled.
 */
package ca.lorsazo.cookie.consent.domain.usecase

import ca.lorsazo.cookie.consent.data.repository.ICookieConsentRepository
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.remote.config.RemoteConfigService

class CookieConsentInfoUseCase(
    private val cookieConsentRepository: ICookieConsentRepository,
    private val cookieConsentRemoteConfigProvider: RemoteConfigService
) : ICookieConsentInfoUseCase {
    private val cookieConsentAcceptAll = CookieConsentInfo(
        CookieConsentImpliedStatus.mapExplicitConsent(true),
        CookieConsentImpliedStatus.mapExplicitConsent(true),
        CookieConsentImpliedStatus.mapExplicitConsent(true),
        CookieConsentImpliedStatus.mapExplicitConsent(true)
    )

    /**
     * Even reject-all keeps the first field as explicit consent true; only the other three are
     * refused.
     */
    private val cookieConsentRejectAll = CookieConsentInfo(
        CookieConsentImpliedStatus.mapExplicitConsent(true),
        CookieConsentImpliedStatus.mapExplicitConsent(false),
        CookieConsentImpliedStatus.mapExplicitConsent(false),
        CookieConsentImpliedStatus.mapExplicitConsent(false),
    )

    /**
     * Example: toggle off and logged in gives accept-all, and toggle off and logged out gives
     * reject-all. With the toggle on, login is ignored and the repository's stored or default
     * settings are returned.
     */
    override fun getCookieConsentInfo(isUserLoggedIn: Boolean): CookieConsentInfo = when {
        !isCookieConsentConfigEnabled() -> when {
            // Always "accept all" when the User Logged In
            isUserLoggedIn -> cookieConsentAcceptAll
            // Always "reject all" when the User does not Log In
            else -> cookieConsentRejectAll
        }
        else -> cookieConsentRepository.getCookieConsentInfo()
    }

    override fun getAcceptAllConsentInfo(): CookieConsentInfo =
        cookieConsentAcceptAll
    override fun getRejectAllConsentInfo(): CookieConsentInfo =
        cookieConsentRejectAll
    override fun isAnalyticalConsentGiven(): Boolean =
        CookieConsentImpliedStatus.isEnabled(getCookieConsentInfo().analytics)
    /**
     * This reads the same targeted field as isTargetedConsentGiven, so the two always return the
     * same value.
     */
    override fun isAuthenticatedUserOrTargetedConsentGiven(): Boolean =
        CookieConsentImpliedStatus.isEnabled(getCookieConsentInfo().targeted)
    /**
     * Each call asks the remote config service again, so the result is not cached here.
     */
    override fun isCookieConsentConfigEnabled(): Boolean =
        cookieConsentRemoteConfigProvider.isCookieConsentToggleEnabled()
    override fun isTargetedConsentGiven(): Boolean =
        CookieConsentImpliedStatus.isEnabled(getCookieConsentInfo().targeted)
}
