/*
 * Every destination or action the start screen can trigger, including cookie consent with the
 * origin of the request.
 */
package ca.lorsazo.customer.features.home.ui.start

import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin

sealed class StartNavigation {
    /**
     * The origin is carried along so the consent flow knows where it was opened from.
     */
    data class CookieConsent(val origin: CookieConsentNavigationOrigin) : StartNavigation()
    object GoBack : StartNavigation()
    object GetStarted : StartNavigation()
    object LoginOrSignUp : StartNavigation()
    object SkipActivationLogin : StartNavigation()
}
