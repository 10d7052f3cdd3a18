/*
 * Watches the authorization page's JavaScript console and load progress. A console message
 * containing an uncaught TypeError on window.D3SJS calls reload() on the given callback. Every
 * progress change is forwarded to each listener in the shared helper.
 */
package ca.lorsazo.customer.features.d3ds.webclients

import android.annotation.SuppressLint
import android.webkit.ConsoleMessage
import android.webkit.WebView

import ca.lorsazo.customer.features.d3ds.D3DSViewAuthorizationListener
import ca.lorsazo.customer.kotlin.ListenerHelper

class D3DSWebChromeClient(
    private val onReloadRequested: OnReloadRequested,
    override val helper: ListenerHelper<D3DSViewAuthorizationListener>
) : ID3DSWebChromeClient() {
    companion object {
        private const val JS_NAMESPACE = "D3SJS"
        private const val CONSOLE_MESSAGE = "Uncaught TypeError: window.$JS_NAMESPACE"
    }

    @SuppressLint("AddJavascriptInterface", "InflateParams")
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val messageContent = consoleMessage.message()

        // This is a case-sensitive substring test; the message still reaches the default handler
        // afterwards.
        if (messageContent.contains(CONSOLE_MESSAGE)) {
            onReloadRequested.reload()
        }

        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        helper.listeners.forEach { it.onAuthorizationWebPageLoadingProgressChanged(newProgress) }
    }
}
