/*
 * Declares a single call that hands one Snowplow event off for tracking.
 */
package ca.lorsazo.customer.analytics.snowplow

import com.snowplowanalytics.snowplow.event.AbstractEvent

interface ISnowplowEventWrapper {
    fun trackEvent(event: AbstractEvent)
}
