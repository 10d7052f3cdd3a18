/*
 * Hands every URL the WebView tries to navigate to over to the view model's urlOverridden consumer
 * and stops the WebView from loading it itself. Resource requests go through the default handling.
 */
package ca.lorsazo.customer.components

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import ca.lorsazo.customer.features.authentication.ui.apple.AppleSignInViewModel

class AppleRedirectWebViewListener(val vm: AppleSignInViewModel) : WebViewClient() {
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let { vm.urlOverridden.accept(request.url.toString()) }
        // Returning true cancels the WebView's own load, so any navigation has to come from
        // whoever observes urlOverridden.
        return true
    }
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // This is the older string-based overload, and a null url is handed to accept as it is.
        vm.urlOverridden.accept(url)
        return true
    }
}
