/*
 * Answers consent questions from the stored cookie consent info, which is read again from the
 * shared-preferences provider on each call, and combines that with whether a user id is present.
 * When no consent info is stored, every consent check returns false.
 */
package ca.lorsazo.customer.features.cookie.data

import ca.lorsazo.customer.cookie.consent.api.data.preferences.ICookieConsentSharedPrefsProvider
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider

internal class ApplicationCookieConsentProvider(
    private val cookieConsentSharedPrefsProvider: ICookieConsentSharedPrefsProvider,
    private val userIdProvider: UserIdProvider,
) : IApplicationCookieConsentProvider {

    override fun getCookieConsent(): CookieConsentInfo? = cookieConsentSharedPrefsProvider.cookieConsentInfo

    /**
     * A null stored info gives false; otherwise CookieConsentImpliedStatus.isEnabled judges the
     * analytics status.
     */
    override fun isAnalyticalConsentGiven() =
        cookieConsentSharedPrefsProvider.cookieConsentInfo?.let { CookieConsentImpliedStatus.isEnabled(it.analytics) } ?: false

    override fun isTargetedConsentGiven() =
        cookieConsentSharedPrefsProvider.cookieConsentInfo?.let { CookieConsentImpliedStatus.isEnabled(it.targeted) } ?: false

    override fun isAuthenticatedUserOrTargetedConsentGiven() =
        userIdProvider.fetchUserId() != null || isTargetedConsentGiven()

    /**
     * True only when a user id exists and no consent info is stored at all, so stored info that
     * declines everything still gives false.
     */
    override fun isUserLoggedWithoutConsent() =
        userIdProvider.fetchUserId() != null && cookieConsentSharedPrefsProvider.cookieConsentInfo == null
}
