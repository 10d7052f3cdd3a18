/*
 * A WebViewClient that keeps the default behaviour: its interception override only defers to the
 * base class, which intercepts nothing.
 */
package ca.lorsazo.customer.webview.webclient

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class SkipDefaultWebViewClient : WebViewClient() {
	override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
		return super.shouldInterceptRequest(view, request)
	}
}
