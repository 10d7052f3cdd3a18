/*
 * Converts an event into a Snowplow self-describing event, turning each context into a
 * self-describing JSON entity attached to it.
 */
package ca.lorsazo.customer.analytics.snowplow.events

import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

internal fun SnowplowEvent.track(): AbstractEvent {
    val selfDescribingEvent = SelfDescribing(schema, data)
    val payloadContexts = contexts.map {
        SelfDescribingJson(it.url).apply {
            this.data = it.data
        }
    }

    // The entities keep the order of the contexts list.
    selfDescribingEvent._entities.addAll(payloadContexts)

    return selfDescribingEvent
}
