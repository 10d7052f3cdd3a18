/*
 * Sends WebView navigation events to the view model's relays instead of letting the WebView follow
 * links itself. Clicked URLs go to urlClicked, load errors to triggerBackupPlan, and finished
 * pages to pageFinished.
 */
package ca.lorsazo.customer.ui

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ca.lorsazo.customer.view.GrubHubViewModel
import kotlin.Unit

class CustomerRedirectionWebViewListener(val vm: GrubHubViewModel) : WebViewClient(){

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        request: WebResourceRequest?
    ): Boolean {

        if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vm.urlClicked.accept(request.url.toString())
        }
        // Returning true stops the WebView from loading the URL even when the request is null, so
        // navigation is left to urlClicked subscribers.
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        vm.urlClicked.accept(url)
        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        handleError()
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        vm.pageFinished.accept(Unit)
        super.onPageFinished(view, url)
    }

    private fun handleError() {
        vm.triggerBackupPlan.accept(Unit)
    }
}
