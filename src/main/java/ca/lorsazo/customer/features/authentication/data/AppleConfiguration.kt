/*
 * Holds the client id, redirect URI and scope for Apple sign-in.
 */
package ca.lorsazo.customer.features.authentication.data

interface AppleConfiguration {
    val clientId: String
    val redirectUri: String
    val scope: String
}
