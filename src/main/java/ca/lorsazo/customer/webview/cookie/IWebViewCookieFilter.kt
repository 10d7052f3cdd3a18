/*
 * Contract for pruning a WebView's stored cookies for a given URL.
 */
package ca.lorsazo.customer.webview.cookie

interface IWebViewCookieFilter {

  fun filterCookiesByURL(url: String?)
}
