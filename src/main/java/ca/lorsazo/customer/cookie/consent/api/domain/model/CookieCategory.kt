/*
 * Closed set of four singleton categories, so exhaustive `when` needs no else.
 */
package ca.lorsazo.customer.cookie.consent.api.domain.model

internal sealed class CookieCategory {
    object ESSENTIAL: CookieCategory()
    object ANALYTICS: CookieCategory()
    object FUNCTIONAL: CookieCategory()
    object TARGETED: CookieCategory()
}
