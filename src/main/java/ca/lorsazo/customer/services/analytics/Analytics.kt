/*
 * Declares the analytics calls the app makes: clicks, network errors, web view events, tag manager
 * events, payloads and screen changes tied to an activity.
 */
package ca.lorsazo.customer.services.analytics

import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.analytics.payloads.GtmPayload

interface Analytics {

    fun trackClick(click: Event.Click)

    fun trackNetworkError(error: Event.NetworkError)

    fun trackWebView(event: Event.WebView)

    fun trackGTMEvent(event: GoogleTagManager)

    fun trackGtmPayload(payload: GtmPayload)

    fun setScreen(activity: FragmentActivity, screen: Screen)

}
