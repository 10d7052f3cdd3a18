/*
 * Declares a visibility check, a suspending refresh and an initialization call.
 */
package ca.lorsazo.customer.cookie.consent.api.domain.usecase

interface ICookieConsentPendingUseCase {
    fun shouldShowCookieConsent(): Boolean
    suspend fun refreshCookieConsentShowStatus()
    fun initializeRetrofitStatus()
}
