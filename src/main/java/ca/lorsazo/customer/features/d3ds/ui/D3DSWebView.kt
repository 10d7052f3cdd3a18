package ca.lorsazo.customer.features.d3ds.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.d3ds.D3DSViewAuthorizationListener
import ca.lorsazo.customer.features.d3ds.webclients.ID3DSWebChromeClient
import ca.lorsazo.customer.features.d3ds.webclients.ID3DSWebViewClient
import ca.lorsazo.customer.features.d3ds.webclients.OnReloadRequested
import ca.lorsazo.customer.kotlin.ListenerDelegate
import ca.lorsazo.customer.kotlin.Listeners
import ca.lorsazo.customer.logging.logs.Timber

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Hosts the 3-D Secure authorization page and notifies the registered listeners of its progress
 * and outcome.
 */
class D3DSWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : WebView(context, attrs, defStyle), Listeners<D3DSViewAuthorizationListener> by ListenerDelegate(), OnReloadRequested, KoinComponent {
    companion object {
        /**
         * This encoding is the one used for parameter passed in the authorization process
         */
        private const val ENCODING = "UTF-8"
        private const val METHOD_AUTHORIZE = "authorize"
        /**
         * Percent of the page's natural size, so 40 shows it at 40% until the user zooms.
         */
        private const val INITIAL_SCALE = 40
    }

    /**
     * Both clients get the same listener helper, so listeners added to this view also receive
     * their callbacks.
     */
    private val webViewClient: ID3DSWebViewClient by inject { parametersOf(helper) }
    private val webChromeClient : ID3DSWebChromeClient by inject { parametersOf(this, helper) }
    private val analytics: Analytics by inject()

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        setInitialScale(INITIAL_SCALE)

        // Allow the page to be scaled
        settings.useWideViewPort = true
        // enable JavaScript
        settings.javaScriptEnabled = true
        // enable scale controls
        settings.builtInZoomControls = true
        // Hide the on-screen zoom controls
        settings.displayZoomControls = false
        // Load the page zoomed out to fit the view width
        settings.loadWithOverviewMode = true

        // Reading the injected clients here resolves them from Koin for the first time.
        setWebViewClient(webViewClient)
        setWebChromeClient(webChromeClient)
    }

    /**
     * Keeps only host and path, dropping scheme, query and fragment. A missing host or path
     * becomes the text "null".
     */
    private fun getURLToLog(url: String): String {
        return try {
            val uriToLog = Uri.parse(url)
            uriToLog.host + uriToLog.path
        } catch (e: Exception) {
            // Only whether the url was empty is recorded, never the url itself.
            analytics.trackEvent(GoogleTagManager.D3SPayment.ParseUrlException("$METHOD_AUTHORIZE::${url.isEmpty()}"))
            return ""
        }
    }

    /**
     * Starts the authorization without overriding the postback url.
     *
     * @param acsUrl
     * the url the authorization page is loaded from
     * @param md
     * the `MD` parameter
     * @param paReq
     * the `PaReq` encoded parameter
     */
    fun authorize(acsUrl: String, md: String?, paReq: String?) {
        authorize(acsUrl, md, paReq, null)
    }

    /**
     * Starts the authorization: loads [acsUrl] directly when neither [md] nor [paReq] is given,
     * otherwise posts `MD`, `TermUrl` and `PaReq` to it.
     *
     * @param acsUrl
     * the url the authorization page is loaded from
     * @param md
     * the `MD` parameter
     * @param paReq
     * the `PaReq` encoded parameter
     * @param postbackUrl
     * the url the authorization redirects to when done, sent as `TermUrl`
     */
    fun authorize(acsUrl: String, md: String?, paReq: String?, postbackUrl: String?) {
        // Listeners hear the start before any state is reset or any page is loaded.
        for (listener in helper.listeners) {
            listener.onAuthorizationStarted(this)
        }

        // If needed, override the postback url
        if (!postbackUrl.isNullOrEmpty()) {
            webViewClient.postbackUrl = postbackUrl
        }
        // Clears the previous attempt's flags and url trail so they cannot complete or fail this
        // new load.
        webViewClient.reset()

        // With neither parameter there is nothing to post, so the ACS page is fetched with a plain
        // GET.
        if (md.isNullOrEmpty() && paReq.isNullOrEmpty()) {
            loadUrl(acsUrl)
        } else {
            try {
                // Post the form data to the ACS url
                val postData = ("MD=" + URLEncoder.encode(md.orEmpty(), ENCODING)
                        + "&TermUrl=" + URLEncoder.encode(webViewClient.postbackUrl, ENCODING)
                        + "&PaReq=" + URLEncoder.encode(paReq.orEmpty(), ENCODING)).toByteArray()
                // Sends the url-encoded form as the body of a POST request.
                postUrl(acsUrl, postData)
            } catch (e: UnsupportedEncodingException) {
                Timber.e(e, "Failed encoding for VBV")
                analytics.trackEvent(GoogleTagManager.D3SPayment.UnsupportedEncodingException(getURLToLog(acsUrl)))
            }
        }
    }
}
