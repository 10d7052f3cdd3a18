package ca.lorsazo.customer.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import ca.lorsazo.customer.webview.webclient.SkipDefaultWebViewClient
import org.koin.core.component.KoinComponent

/**
 * WebView widget providing hybrid page capabilities
 *
 * @constructor Create empty Skip web view widget
 */
class SkipWebViewWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Web view client; setting it also installs it on the web view
     */
    var webClient: WebViewClient = SkipDefaultWebViewClient()
        set(value) {
            field = value
            // Installing the client on every assignment keeps the web view's client in step with
            // the property.
            setWebViewClient(value)
        }

    init {
        // The property initializer does not run its setter, so a default client is installed here.
        setWebViewClient(SkipDefaultWebViewClient())
    }

}
