/*
 * Reports demo mode as always on and hands out this package's fixed-value authentication and
 * metadata providers.
 */
package ca.lorsazo.customer.webview.fake

import ca.lorsazo.customer.webview.provider.IWebViewAuthenticationProvider
import ca.lorsazo.customer.webview.provider.IWebViewFactoryProvider
import ca.lorsazo.customer.webview.provider.IWebViewMetadataProvider

class FakeWebViewFactoryProvider: IWebViewFactoryProvider {
    override val isDemoMode: Boolean
        get() = true
    /**
     * Each read builds a new instance, so callers never share one provider object.
     */
    override val authenticationProvider: IWebViewAuthenticationProvider
        get() = FakeWebViewAuthenticationProvider()
    override val metadataProvider: IWebViewMetadataProvider
        get() = FakeWebViewMetadataProvider()
}
