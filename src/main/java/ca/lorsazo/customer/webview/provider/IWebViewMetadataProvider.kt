/*
 * Exposes the host's platform metadata as a JSON string.
 */
package ca.lorsazo.customer.webview.provider

interface IWebViewMetadataProvider {
    val platformMetadata: String
}
