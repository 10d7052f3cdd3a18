/*
 * Answers the base points removal flag by reading the matching boolean from the feature config
 * service on every call, with no caching here.
 */
package ca.lorsazo.customer.features.rewards.network

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class RewardsRemoteConfigProvider(
    private val featureConfigService: FeatureConfigService
) : IRewardsRemoteConfigProvider {

    override fun isBasePointsRemovalEnabled(): Boolean {
        return featureConfigService.getBoolean(FeatureConfigBoolean.BASE_POINTS_REMOVAL_ENABLED)
    }
}
