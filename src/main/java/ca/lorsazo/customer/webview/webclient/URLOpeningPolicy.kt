/*
 * Whether navigations stay in the web view or may leave it.
 */
package ca.lorsazo.customer.webview.webclient

sealed class URLOpeningPolicy {
    object OpenInApp : URLOpeningPolicy()

    data class OpenInBrowser(val exceptionDomain: Set<String> = setOf()) : URLOpeningPolicy()
}
