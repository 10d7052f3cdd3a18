/*
 * Base chrome-client type pairing WebChromeClient callbacks with a listener registry, injected
 * into D3DSWebView.
 */
package ca.lorsazo.customer.features.d3ds.webclients

import android.webkit.WebChromeClient

import ca.lorsazo.customer.features.d3ds.D3DSViewAuthorizationListener
import ca.lorsazo.customer.kotlin.Listeners

abstract class ID3DSWebChromeClient : WebChromeClient(), Listeners<D3DSViewAuthorizationListener>
