/*
 * Exposes tracker toggles. Logging follows the build's debug setting, and collection follows the
 * same remote flag that SnowplowRemoteConfig reads. Both are getters, so each read reflects the
 * current configuration.
 */
package ca.lorsazo.customer.services.analytics.snowplow

import ca.lorsazo.customer.analytics.snowplow.ISnowplowToggleProvider
import ca.lorsazo.customer.services.environment.Configuration
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class SnowplowToggleProvider(
  private val configuration: Configuration,
  private val remoteConfig: FeatureConfigService
) : ISnowplowToggleProvider {
  override val isLoggingEnabled: Boolean get() = configuration.isDebug
  override val isSnowplowEnabled: Boolean get() =
    remoteConfig.getBoolean(FeatureConfigBoolean.SNOWPLOW_COLLECTION_ENABLED)
}
