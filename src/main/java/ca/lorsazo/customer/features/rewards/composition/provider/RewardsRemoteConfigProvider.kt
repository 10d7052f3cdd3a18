/*
 * Answers the rewards module's remote config query by reading the base points removal boolean from
 * the feature config service each time the property is read.
 */
package ca.lorsazo.customer.features.rewards.composition.provider

import ca.lorsazo.customer.rewardsold.rewards.network.IRewardsRemoteConfigProvider

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class RewardsRemoteConfigProvider(
    private val featureConfigService: FeatureConfigService
) : IRewardsRemoteConfigProvider {

    override val isBasePointsRemovalEnabled: Boolean
        get() = featureConfigService.getBoolean(FeatureConfigBoolean.BASE_POINTS_REMOVAL_ENABLED)
}
