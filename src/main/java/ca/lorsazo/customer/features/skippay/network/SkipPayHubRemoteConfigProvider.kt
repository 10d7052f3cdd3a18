/*
 * Answers whether the hub is enabled by reading the SKIP_PAY_HUB_ENABLED boolean from the feature
 * config service on every call.
 */
package ca.lorsazo.customer.features.skippay.network

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class SkipPayHubRemoteConfigProvider(
    private val featureConfigService: FeatureConfigService,
): ISkipPayHubRemoteConfigProvider {
    override fun isSkipPayHubEnabled(): Boolean {
        return featureConfigService.getBoolean(FeatureConfigBoolean.SKIP_PAY_HUB_ENABLED)
    }
}
