/*
 * Answers, for a given cookie name, whether the user has consented to it.
 */
package ca.lorsazo.customer.cookie.consent.api.data.policy

interface ICookiePolicyInterpreter {
    fun doesCookieHasUserConsent(cookieName: String): Boolean
}
