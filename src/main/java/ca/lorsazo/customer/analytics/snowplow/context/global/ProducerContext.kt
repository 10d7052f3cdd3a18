/*
 * A single shared context whose payload always names the same producing team.
 */
package ca.lorsazo.customer.analytics.snowplow.context.global

object ProducerContext : SnowplowContext("iglu:jet/cx_producer/jsonschema/1-0-1") {
    override val data: Map<String, Any> = mapOf("team" to "customer-mobile-android")
}
