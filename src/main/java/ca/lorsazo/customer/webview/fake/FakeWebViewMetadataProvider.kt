/*
 * Returns fixed platform metadata as JSON text with bridge version, locale, platform, app token
 * and platform version.
 */
package ca.lorsazo.customer.webview.fake

import ca.lorsazo.customer.webview.provider.IWebViewMetadataProvider

class FakeWebViewMetadataProvider: IWebViewMetadataProvider {
    override val platformMetadata: String
        get() {
            // Rebuilt on every read, and trimIndent removes the common indentation.
            return """
            {
                "bridgeVersion": "1.0.0",
                "locale": "en_CA",
                "platform": "android",
                "appToken": "<app-token>",
                "platformVersion": "1.0.0"
            }
            """.trimIndent()
        }
}
