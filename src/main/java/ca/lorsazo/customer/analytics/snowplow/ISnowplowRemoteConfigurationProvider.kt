/*
 * Supplies the endpoint from which the tracker setup fetches its remote configuration.
 */
package ca.lorsazo.customer.analytics.snowplow

interface ISnowplowRemoteConfigurationProvider {
    val remoteUrl: String
}
