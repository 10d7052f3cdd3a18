package ca.lorsazo.customer.webview.jsinterface

import ca.lorsazo.customer.webview.provider.IWebViewAuthenticationProvider
import ca.lorsazo.customer.webview.provider.IWebViewMetadataProvider
import ca.lorsazo.customer.webview.webclient.ISkipWebViewClientDelegate
import org.json.JSONException
import org.json.JSONObject

/**
 * Gets or sets values from/to the web page.
 */
class JavascriptInterface(
        private val authProvider: IWebViewAuthenticationProvider,
        private val metadataProvider: IWebViewMetadataProvider,
        private val webviewClientDelegate: ISkipWebViewClientDelegate
) {

    /**
     * Through this function, the web page will be able to read the host's platform metadata.
     * @return The metadata as a string with a JSON format
     */
    @android.webkit.JavascriptInterface
    fun getPlatformMetadata(): String {
        // Called from page JavaScript on a WebView background thread, not the main thread; the
        // text is passed through unchanged.
        return metadataProvider.platformMetadata
    }

    /**
     * Actual "Session" implementation for webview
     * @return The customer token and id with a JSON format
     */
    @android.webkit.JavascriptInterface
    fun getSession(): String? {
        // Same thread rule; the session text goes to the page as is.
        return authProvider.session
    }

    /**
     * Through this function, the web page will be able to send Custom information to the host (iOS, Android app)
     */
    @android.webkit.JavascriptInterface
    @Throws(JSONException::class)
    fun complete(result: String?) {
        // A null result means the page finished without sending data.
        if (result == null) {
            webviewClientDelegate.onPageComplete()
        } else {
            // Text that is not a JSON object throws JSONException out of complete().
            val jsonObjectResult = JSONObject(result)
            val errorJson = jsonObjectResult.extractKeyOrNull(ERROR_ATTRIBUTE)
            // The error value is parsed again as an object, so a non-object error also throws.
            val message = errorJson?.let { JSONObject(it).extractKeyOrNull(MESSAGE) }
            // An error message takes priority over any result.
            if (message != null) {
                webviewClientDelegate.onReceivedError(message)
            } else {
                // Example: {"result":"ok"} leads to onPageComplete("ok").
                val resultToString = jsonObjectResult.extractKeyOrNull(RESULT_ATTRIBUTE)
                if (resultToString != null) {
                    webviewClientDelegate.onPageComplete(resultToString)
                } else {
                    webviewClientDelegate.onPageComplete()
                }
            }
        }
    }

    /**
     * A missing key gives null instead of throwing.
     */
    private fun JSONObject.extractKeyOrNull(key: String): String? {
        return try {
            if (this.has(key)) this.getString(key) else null
        } catch (e: JSONException) {
           null
        }
    }

}
