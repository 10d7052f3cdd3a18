package ca.lorsazo.customer.services.analytics.snowplow

import ca.lorsazo.customer.analytics.snowplow.ISnowplowDefaultConfigurationProvider

/**
 * Fixed values that don't depend on flavor, so every build uses the same collector settings.
 */
class SnowplowDefaultConfigurationProvider : ISnowplowDefaultConfigurationProvider {
  override fun getAppId(): String = "<SNOWPLOW_APP_ID>"
  override fun getDefaultNetworkUrl(): String = "collector.analytics.example/realtime-events"
  override fun getNameSpace(): String = "skipcustomer_android"
}
