/*
 * Enumerates consent screens, each paired with a string value distinct from its constant name.
 */
package ca.lorsazo.customer.cookie.consent.api.domain.model

enum class CookieComponentId(val value: String) {
    COOKIE_BANNER_SCREEN("cookieBanner"),
    COOKIE_PREFERENCES_SCREEN("cookiePreferenceModal"),
    COOKIE_PRIVACY_CONTROL_SCREEN("cookiePreferenceCentre"),
    NONE("none")
}
