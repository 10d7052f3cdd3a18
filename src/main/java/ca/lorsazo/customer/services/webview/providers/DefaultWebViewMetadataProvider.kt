/*
 * Builds the platform metadata JSON handed to the WebView. It combines a fixed bridge version, the
 * language of the default supported locale, and the platform, app token, platform version and
 * theme from Configuration. Every value is read again each time platformMetadata is accessed.
 */
package ca.lorsazo.customer.services.webview.providers

import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.webview.provider.IWebViewMetadataProvider

class DefaultWebViewMetadataProvider(private val configuration: Configuration) : IWebViewMetadataProvider {

    override val platformMetadata: String
        get() {
            // The locale comes from SupportedLocale.default, not from Configuration, so it is the
            // same whatever the configuration holds.
            val locale = SupportedLocale.default.language
            val platform = configuration.platform
            val appToken = configuration.appToken
            val platformVersion = configuration.platformVersion
            val theme = configuration.theme

            return """
            {
                "bridgeVersion": "1.0.0",
                "locale": "$locale",
                "platform": "$platform",
                "appToken": "$appToken",
                "platformVersion": "$platformVersion",
                "theme": "$theme"
            }
        """.trimIndent()
        }
}
