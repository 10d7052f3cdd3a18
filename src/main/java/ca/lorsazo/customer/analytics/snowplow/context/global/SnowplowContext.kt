/*
 * The base for every context, pairing a schema URL with a payload map.
 */
package ca.lorsazo.customer.analytics.snowplow.context.global

abstract class SnowplowContext(val url: String) {
    abstract val data: Map<String, Any>
}
