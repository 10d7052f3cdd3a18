package ca.lorsazo.customer.features.d3ds.webclients

import android.webkit.WebViewClient

import ca.lorsazo.customer.features.d3ds.D3DSViewAuthorizationListener
import ca.lorsazo.customer.kotlin.Listeners

/**
 * Base type the view injects; it holds the postback url and can clear its state between attempts.
 */
abstract class ID3DSWebViewClient : WebViewClient(), Listeners<D3DSViewAuthorizationListener> {
    /**
     * Url the authorization redirects to when done; pages matching it complete the authorization.
     */
    var postbackUrl = "https://postback.example"

    /**
     * Must clear all state kept for one authorization attempt.
     */
    abstract fun reset()
}
