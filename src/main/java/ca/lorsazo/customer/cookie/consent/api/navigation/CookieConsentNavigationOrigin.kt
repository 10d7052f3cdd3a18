/*
 * Enumerates six values, one of which CookieConsentParams carries as destination.
 */
package ca.lorsazo.customer.cookie.consent.api.navigation

enum class CookieConsentNavigationOrigin {
    SPLASH,
    GET_STARTED,
    SIGN_UP,
    PROFILE,
    YOUR_ACCOUNT,
    HOME_SCREEN,
}
