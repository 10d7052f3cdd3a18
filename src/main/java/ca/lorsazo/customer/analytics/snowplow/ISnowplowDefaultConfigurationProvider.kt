/*
 * Supplies the namespace, app id and collector URL that the tracker setup reads.
 */
package ca.lorsazo.customer.analytics.snowplow

interface ISnowplowDefaultConfigurationProvider {
    val nameSpace: String
    val appId: String
    val defaultNetworkUrl: String
}
