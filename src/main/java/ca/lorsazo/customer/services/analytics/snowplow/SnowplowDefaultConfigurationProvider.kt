/*
 * Provides the fixed app identifier, default collector endpoint and namespace for configuring the
 * Snowplow tracker. None of these values varies by build flavor.
 */
package ca.lorsazo.customer.services.analytics.snowplow

import ca.lorsazo.customer.analytics.snowplow.ISnowplowDefaultConfigurationProvider

class SnowplowDefaultConfigurationProvider : ISnowplowDefaultConfigurationProvider {
  override val appId: String = "<SNOWPLOW_APP_ID>"
  override val defaultNetworkUrl: String = "collector.analytics.example/realtime-events"
  override val nameSpace: String = "skipcustomer_android"
}
