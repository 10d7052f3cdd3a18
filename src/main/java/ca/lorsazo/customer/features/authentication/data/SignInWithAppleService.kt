/*
 * Supplies the authorization URI and parameters for Sign in with Apple.
 */
package ca.lorsazo.customer.features.authentication.data

interface SignInWithAppleService {
    fun getAuthenticationUri(state: String): String
    fun getAppleParams(): AppleParams
}
