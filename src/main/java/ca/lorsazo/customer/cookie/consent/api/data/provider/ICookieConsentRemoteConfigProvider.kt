/*
 * Supplies a remote-config flag deciding whether logged-in users get the cookie consent toggle.
 */
package ca.lorsazo.customer.cookie.consent.api.data.provider

interface ICookieConsentRemoteConfigProvider {
    fun isCookieConsentToggleForLoggedInUsersEnabled(): Boolean
}
