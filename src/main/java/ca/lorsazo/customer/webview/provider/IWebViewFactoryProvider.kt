/*
 * Groups a demo-mode flag with the authentication and metadata providers.
 */
package ca.lorsazo.customer.webview.provider

interface IWebViewFactoryProvider {

    val isDemoMode: Boolean

    val authenticationProvider: IWebViewAuthenticationProvider

    val metadataProvider: IWebViewMetadataProvider
}
