/*
 * Answers whether membership is enabled by reading one boolean feature flag from the injected
 * config service, keeping no state of its own.
 */
package ca.lorsazo.customer.features.rewardsnew.delegates

import ca.lorsazo.customer.rewards.delegates.IRewardsConfigDelegate

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class RewardsConfigDelegate(
    private val configService: FeatureConfigService
): IRewardsConfigDelegate {

    override fun isMembershipEnabled(): Boolean {
        return configService.getBoolean(FeatureConfigBoolean.MEMBERSHIP_ENABLED)
    }

}
