/*
 * Contract for driving a WebView's URL and JavaScript settings from Observable streams, with each
 * emitted value applied to the view.
 */
package ca.lorsazo.customer.extras.databinding

import android.webkit.WebView
import io.reactivex.Observable

interface WebViewBindingAdapter {
    fun loadUrl(
        webView: WebView,
        url: Observable<String>
    )

    fun javascriptEnabled(
        webView: WebView,
        isEnabled: Observable<Boolean>
    )

    fun javaScriptCanOpenWindowsAutomatically(
        webView: WebView,
        isEnabled: Observable<Boolean>
    )
}
