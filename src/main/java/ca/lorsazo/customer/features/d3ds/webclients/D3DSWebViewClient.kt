/*
 * Follows one authorization page flow in the WebView and tells listeners when the postback page
 * loads or fails. onPageStarted records each URL and sets postbackUrlStarted when a URL matches
 * postbackUrl. onPageFinished then fires onAuthorizationCompleted at most once, unless an HTTP
 * error on a matching request came first. All three flags and processedUrls must be cleared with
 * reset() before each new authorization, as D3DSWebView.authorize does.
 */
package ca.lorsazo.customer.features.d3ds.webclients

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.d3ds.D3DSViewAuthorizationListener
import ca.lorsazo.customer.kotlin.ListenerHelper
import ca.lorsazo.customer.kotlin.result.error

class D3DSWebViewClient
internal constructor(
    val analytics: Analytics,
    override val helper: ListenerHelper<D3DSViewAuthorizationListener>
) : ID3DSWebViewClient() {
    companion object {
        // Methods for logging
        private const val METHOD_PAGE_STARTED = "onPageStarted"
        private const val METHOD_RECEIVED_ERROR = "onReceivedHttpError"
    }

    /**
     * The list of the processed urls :  Used for logging errors from [METHOD_RECEIVED_ERROR] or [METHOD_PAGE_STARTED]
     */
    private val processedUrls = mutableListOf<String>()

    /**
     * Set once the postback page has finished loading
     */
    private var postbackHandled = false
    // Once set, completion fires on the next finished page even if that page's own URL no longer
    // matches.
    private var postbackUrlStarted = false
    // Set by an HTTP error on a postback-matching request; blocks completion until reset().
    private var postbackUrlFinishedWithError = false

    // Entries are prefixed with their index at insertion; for example, the third start is stored
    // as "2::" plus host and path.
    private fun addToProcessedUrls(url: String, method: String) =
        processedUrls.add("${processedUrls.size}::${getURLToLog(url, method)}")

    private fun getURLToLog(url: String, method: String): String {
        return try {
            val uriToLog = Uri.parse(url)
            uriToLog.host + uriToLog.path
        } catch (e: Exception) {
            e.error()
            analytics.trackEvent(GoogleTagManager.D3SPayment.ParseUrlException("$method::${url.isEmpty()}"))
            return ""
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // postbackUrlStarted lets completion fire on a non-matching URL. postbackHandled makes it
        // fire at most once per reset.
        if (!postbackHandled && !postbackUrlFinishedWithError && (postbackUrlStarted || isPostbackUrl(url))) {
            postbackHandled = true

            // With no listeners the completion reaches no one, so the recorded URLs are sent to
            // analytics.
            if (helper.listeners.isEmpty()) {
                analytics.trackEvent(GoogleTagManager.D3SPayment.CompleteAuthorizationListenerNull(processedUrls.toString()))
            }

            helper.listeners.forEach { it.onAuthorizationCompleted() }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        addToProcessedUrls(url, METHOD_PAGE_STARTED)
        if (isPostbackUrl(url)) {
            postbackUrlStarted = true
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceResponse
    ) {
        val url = request.url.toString()
        // This is a case-insensitive substring match, so errors on other requests are neither
        // recorded nor reported.
        if (url.contains(postbackUrl, true)) {
            addToProcessedUrls(url, METHOD_RECEIVED_ERROR)
            postbackUrlFinishedWithError = true
            helper.listeners.forEach {
                it.onAuthorizationWebPageLoadingError(
                    error.statusCode, error.reasonPhrase, url, processedUrls
                )
            }
        }
        super.onReceivedHttpError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun reset() {
        processedUrls.clear()
        postbackHandled = false
        postbackUrlStarted = false
        postbackUrlFinishedWithError = false
    }

    /**
     * Checks if given [url] matches our [postbackUrl]
     */
    private fun isPostbackUrl(url: String): Boolean {
        // After completion or failure no URL counts as postback, so onPageStarted stops setting
        // postbackUrlStarted.
        if (postbackHandled || postbackUrlFinishedWithError) return false

        return url.contains(postbackUrl, true)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }
}
