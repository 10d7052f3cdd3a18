/*
 * Holds two switches: one gates handing out the tracker, the other sets logging.
 */
package ca.lorsazo.customer.analytics.snowplow

interface ISnowplowToggleProvider {
    val isSnowplowEnabled: Boolean
    val isLoggingEnabled: Boolean
}
