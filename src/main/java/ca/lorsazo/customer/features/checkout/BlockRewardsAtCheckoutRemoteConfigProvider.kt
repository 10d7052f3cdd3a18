/*
 * Answers whether checkout should block rewards for cannabis by returning the
 * RESTRICTIVE_PARTNER_MENU_ENABLED boolean from the feature config service.
 */
package ca.lorsazo.customer.features.checkout

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class BlockRewardsAtCheckoutRemoteConfigProvider(
    private val featureConfigService: FeatureConfigService
) : IBlockRewardsAtCheckoutRemoteConfigProvider {

    override fun shouldBlockRewardsAtCheckoutForCannabis(): Boolean = featureConfigService.getBoolean(FeatureConfigBoolean.RESTRICTIVE_PARTNER_MENU_ENABLED)
}
