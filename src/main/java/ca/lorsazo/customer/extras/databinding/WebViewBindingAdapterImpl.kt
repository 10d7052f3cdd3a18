/*
 * Subscribes each Observable straight to the matching WebView method or setting and registers the
 * resulting Disposable with the lifecycle's disposeOnDestroy.
 */
package ca.lorsazo.customer.extras.databinding

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

class WebViewBindingAdapterImpl(private val lifecycle: Lifecycle) : WebViewBindingAdapter {

    override fun loadUrl(webView: WebView, url: Observable<String>) {
        lifecycle.disposeOnDestroy(url.subscribe(webView::loadUrl))
    }

    override fun javascriptEnabled(webView: WebView, isEnabled: Observable<Boolean>) {
        // No scheduler is set here, so settings are applied on whichever thread the Observable
        // emits on.
        lifecycle.disposeOnDestroy(isEnabled.subscribe(webView.settings::setJavaScriptEnabled))
    }

    override fun javaScriptCanOpenWindowsAutomatically(
        webView: WebView,
        isEnabled: Observable<Boolean>
    ) {
        lifecycle.disposeOnDestroy(
            isEnabled.subscribe(webView.settings::setJavaScriptCanOpenWindowsAutomatically)
        )
    }
}
