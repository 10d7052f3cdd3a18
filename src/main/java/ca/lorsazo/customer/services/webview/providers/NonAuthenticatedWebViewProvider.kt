/*
 * Session provider for the signed-out state, where session is always null.
 */
package ca.lorsazo.customer.services.webview.providers

import ca.lorsazo.customer.webview.provider.IWebViewAuthenticationProvider

class NonAuthenticatedWebViewProvider : IWebViewAuthenticationProvider {

    override val session: String?
        get() = null
}
