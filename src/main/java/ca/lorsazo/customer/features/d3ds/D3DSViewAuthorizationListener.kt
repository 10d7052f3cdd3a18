/*
 * Callbacks reporting a D3DSWebView authorization's progress: its start with the view,
 * page-loading progress, load errors with the URLs processed so far, and completion.
 */
package ca.lorsazo.customer.features.d3ds

import ca.lorsazo.customer.features.d3ds.ui.D3DSWebView

interface D3DSViewAuthorizationListener {
    fun onAuthorizationStarted(view: D3DSWebView)
    fun onAuthorizationWebPageLoadingProgressChanged(progress: Int)
    fun onAuthorizationWebPageLoadingError(
        errorCode: Int,
        description: String?,
        failingUrl: String,
        processedUrls: List<String>,
    )

    fun onAuthorizationCompleted()
}
