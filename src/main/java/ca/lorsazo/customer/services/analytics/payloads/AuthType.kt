/*
 * Sign-in and sign-up kinds, each reported through its value string.
 */
package ca.lorsazo.customer.services.analytics.payloads

enum class AuthType(val value: String) {
    SIGN_IN("login"),
    SIGN_IN_2FA("login_2fa"),
    AUTO("login_automatic"),
    SIGN_UP("signup");
}
