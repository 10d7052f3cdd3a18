/*
 * Supplies the tracker's remote configuration address, which the getter rebuilds on every read.
 */
package ca.lorsazo.customer.services.analytics.snowplow

import ca.lorsazo.customer.analytics.snowplow.ISnowplowRemoteConfigurationProvider

class SnowplowRemoteConfigurationProvider : ISnowplowRemoteConfigurationProvider {
  override val remoteUrl: String get() {
    return "https://config.analytics.example/app/<SNOWPLOW_APP_ID>-us-production.json"
  }
}
