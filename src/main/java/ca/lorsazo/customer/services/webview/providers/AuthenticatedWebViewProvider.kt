/*
 * Supplies the WebView session as a JSON object string built from the stored user token and
 * customer ID, and reads both again on every access of session.
 */
package ca.lorsazo.customer.services.webview.providers

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.webview.provider.IWebViewAuthenticationProvider

class AuthenticatedWebViewProvider(private val authenticationPreferences: IAuthenticationPreferences) : IWebViewAuthenticationProvider {

    override val session: String
        get() {
            // trimIndent removes the shared indentation. WebViewFactoryProvider picks this class
            // only when both values are non-null.
            return """
            {
                "userToken": "${authenticationPreferences.unsafeGetUserToken()}",
                "customerId": "${authenticationPreferences.getCustomerId()}"
            }
        """.trimIndent()
        }
}
