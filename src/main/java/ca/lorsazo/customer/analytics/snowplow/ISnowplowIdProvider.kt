/*
 * Exposes a single read-only Snowplow identifier as a plain string value.
 */
package ca.lorsazo.customer.analytics.snowplow

interface ISnowplowIdProvider {
    val snowplowId: String
}
