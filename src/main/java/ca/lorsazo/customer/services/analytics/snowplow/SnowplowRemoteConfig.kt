/*
 * Reads the remote feature flag that controls Snowplow collection, as part of the interceptor's
 * enablement check.
 */
package ca.lorsazo.customer.services.analytics.snowplow

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class SnowplowRemoteConfig(
  private val remoteConfig: FeatureConfigService
) : ISnowplowRemoteConfig {

  override fun isSnowplowEnabled(): Boolean = remoteConfig.getBoolean(FeatureConfigBoolean.SNOWPLOW_COLLECTION_ENABLED)
}
