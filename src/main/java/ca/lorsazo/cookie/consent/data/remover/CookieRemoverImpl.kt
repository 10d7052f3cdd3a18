package ca.lorsazo.cookie.consent.data.remover

import android.webkit.CookieManager
import ca.lorsazo.cookie.consent.data.webview.IWebviewPackageProvider
import ca.lorsazo.customer.cookie.consent.api.data.remover.ICookieRemover
import ca.lorsazo.customer.logging.logs.logAsExceptionOnCrashlytics

/**
 * An instance to remove the WebView cookies created by the WebView package used in the app
 *
 * @property webViewPackageProvider A local helper class to provide information about the WebView
 * package used in the app
 */
class CookieRemoverImpl(private val webViewPackageProvider: IWebviewPackageProvider) :
    ICookieRemover {

    override fun removeAllCookies() {
        // Null callbacks mean removal runs asynchronously and reports no result, so this returns
        // before the cookies are gone.
        getCookieManager()?.run {
            flush()
            removeAllCookies(null)
            removeSessionCookies(null)
        }
    }

    /**
     * Returns the [CookieManager] instance, or null (after logging the error) if obtaining it
     * fails.
     */
    private fun getCookieManager(): CookieManager? = try {
        // Any failure to get the manager gives null, so removal is skipped instead of crashing the
        // caller.
        CookieManager.getInstance()
    } catch (exception: Exception) {
        exception.message.logAsExceptionOnCrashlytics()

        null
    }
}
