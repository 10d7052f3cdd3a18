/*
 * Declares a single check: whether a named cookie has the user's consent.
 */
package ca.lorsazo.customer.webview.provider

interface ICookiePolicyProvider {
    fun doesCookieHasUserConsent(cookieName: String): Boolean
}
