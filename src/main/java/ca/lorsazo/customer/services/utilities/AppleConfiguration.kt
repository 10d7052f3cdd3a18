/*
 * Supplies the redirect URI, client id and scope for Sign in with Apple.
 */
package ca.lorsazo.customer.services.utilities

interface AppleConfiguration {
    val redirectUri: String
    val clientId: String
    val scope: String
}
