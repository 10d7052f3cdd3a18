package ca.lorsazo.customer.webview.provider

/**
 * session must be JSON text (or null, sending none), since the page receives it unchanged.
 */
interface IWebViewAuthenticationProvider {
    val session: String?
}
