/*
 * Implements the cookie consent check so that no cookie ever counts as consented.
 */
package ca.lorsazo.customer.webview.fake

import ca.lorsazo.customer.webview.provider.ICookiePolicyProvider

class FakeAllowedCookiesProvider : ICookiePolicyProvider {
    override fun doesCookieHasUserConsent(cookieName: String): Boolean {
        return false
    }
}
