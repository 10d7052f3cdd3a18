/*
 * Forwards a web view's page lifecycle to the delegate and decides which navigations leave the web
 * view. Page start, page finish, loss of the render process and load errors each become delegate
 * calls. Each navigation URL is checked against the urlOpeningPolicy, and URLs the policy claims
 * go to onURLIntercepted instead of loading. After every finished page, the script runs in the
 * held webView rather than the view passed to the callback.
 */
package ca.lorsazo.customer.webview.webclient

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class SkipBottomSheetWebViewClient(
    private val clientDelegate: ISkipWebViewClientDelegate,
    private val urlOpeningPolicy: URLOpeningPolicy,
    private val webView: WebView,
    private val script: String
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        clientDelegate.onPageStartRender()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Script evaluation is asynchronous and its result is ignored, so onPageFinishRender is
        // called without waiting for the script.
        webView.evaluateJavascript(script) { /*Gets called once the JS finishes its job */ }
        clientDelegate.onPageFinishRender()
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // The delegate is told before the view is removed and destroyed.
        clientDelegate.onReceivedError("[WEBVIEW] WebView render process has gone wrong.")

        // Returning true marks the lost render process as handled, so the app process keeps running.
        // The dead web view must not be used again, so it leaves the hierarchy and is destroyed.
        (view.parent as? ViewGroup)?.removeView(view)
        view.destroy()
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return request?.url?.toString()?.let {
            val shouldOverride = shouldOverrideUrlLoading(urlOpeningPolicy, it)
            if (shouldOverride) {
                clientDelegate.onURLIntercepted(it)
                true
            } else super.shouldOverrideUrlLoading(view, request)
        } ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest,
        error: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, error)
        clientDelegate.onReceivedError("[WEBVIEW] HTTP WebView received error: $error")
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Both error paths share one delegate method and are told apart only by the message
        // prefix.
        clientDelegate.onReceivedError("[WEBVIEW] WebView received error: $error")
    }
}
