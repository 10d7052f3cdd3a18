/*
 * Declares the analytics entry points: plain events, GTM events and payloads, the current screen,
 * and Snowplow events.
 */
package ca.lorsazo.customer.analytics

import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.analytics.payloads.GtmPayload

interface Analytics {

    fun trackEvent(event: Event)

    fun trackGTMEvent(event: GoogleTagManager)

    fun trackGtmPayload(payload: GtmPayload)

    /**
     * The return type is nullable, so callers must handle the case where no current screen is
     * available.
     */
    fun getScreen(): Screen?

    fun setScreen(screen: Screen)

    /**
     * This takes the com.privomex event type, not this package's Event.
     */
    fun trackSnowplowEvent(event: com.privomex.analytics.model.base.Event)
}
