/*
 * Answers whether the reorder button should be hidden by reading a remote feature flag through the
 * injected FeatureConfigService.
 */
package ca.lorsazo.customer.features.order

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class HideReorderButtonRemoteConfigProvider(
    private val featureConfigService: FeatureConfigService
): IHideReorderButtonRemoteConfigProvider {
    /**
     * The answer is the restrictive partner menu flag itself, with no other condition.
     */
    override fun shouldHideReorderButtonForCannabis(): Boolean =
        featureConfigService.getBoolean(FeatureConfigBoolean.RESTRICTIVE_PARTNER_MENU_ENABLED)
}
