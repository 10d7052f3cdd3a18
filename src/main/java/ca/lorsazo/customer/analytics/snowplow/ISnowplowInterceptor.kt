package ca.lorsazo.customer.analytics.snowplow

import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.analytics.payloads.GtmPayload

/**
 * The [ISnowplowInterceptor] class is responsible for providing the mechanism with which we
 * intercept various tracked Analytics and invoke the associated Snowplow logic to send this
 * analytics data.
 */
interface ISnowplowInterceptor {

    /**
     * Intercepts Snowplow Analytics with a normal Event.
     */
    fun intercept(event: Event)

    /**
     * Intercepts Snowplow Analytics with a Screen Event.
     */
    fun intercept(screen: Screen)

    /**
     * Intercepts Snowplow Analytics with a GtmPayload.
     */
    fun intercept(payload: GtmPayload)
}
