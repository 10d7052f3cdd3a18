/*
 * Adapts the cookie policy interpreter to the ICookiePolicyProvider contract: each consent query
 * is passed on by cookie name and its answer returned unchanged.
 */
package ca.lorsazo.customer.services.webview.providers

import ca.lorsazo.customer.cookie.consent.api.data.policy.ICookiePolicyInterpreter
import ca.lorsazo.customer.webview.provider.ICookiePolicyProvider

internal class AllowedCookiesProvider(
    private val cookiePolicyInterpreter: ICookiePolicyInterpreter,
) : ICookiePolicyProvider {
    override fun doesCookieHasUserConsent(cookieName: String): Boolean {
        return cookiePolicyInterpreter.doesCookieHasUserConsent(cookieName)
    }
}
