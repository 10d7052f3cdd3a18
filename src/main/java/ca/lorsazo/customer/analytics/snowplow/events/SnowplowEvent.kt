/*
 * Sealed base for tracked events: a schema URI, a data map and attached contexts.
 */
package ca.lorsazo.customer.analytics.snowplow.events

import ca.lorsazo.customer.analytics.snowplow.context.global.SnowplowContext

sealed class SnowplowEvent(
    val schema: String,
    val data: Map<String, Any>,
    val contexts: List<SnowplowContext>,
)
