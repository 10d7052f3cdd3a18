/*
 * Chooses WebView providers from the stored authentication state and the app configuration. Each
 * read of authenticationProvider checks the stored token and customer ID again and returns a new
 * provider, so a sign-in or sign-out shows on the next read. metadataProvider also builds a new
 * object on every read.
 */
package ca.lorsazo.customer.services.webview.providers

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.webview.provider.IWebViewAuthenticationProvider
import ca.lorsazo.customer.webview.provider.IWebViewFactoryProvider
import ca.lorsazo.customer.webview.provider.IWebViewMetadataProvider

class WebViewFactoryProvider(
    private val authenticationPreferences: IAuthenticationPreferences,
    private val configuration: Configuration) : IWebViewFactoryProvider {

    override val authenticationProvider: IWebViewAuthenticationProvider
        get() = if (authenticationPreferences.unsafeGetUserToken() != null && authenticationPreferences.getCustomerId() != null) {
            AuthenticatedWebViewProvider(authenticationPreferences)
        } else {
            NonAuthenticatedWebViewProvider()
        }


    override val metadataProvider: IWebViewMetadataProvider
        get() = DefaultWebViewMetadataProvider(configuration)

    /**
     * Fixed at false and set once, unlike the computed providers above.
     */
    override val isDemoMode: Boolean = false
}
