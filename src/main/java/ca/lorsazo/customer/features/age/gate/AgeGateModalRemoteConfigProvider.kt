/*
 * Answers whether the age gate modal should appear, using only a boolean read from the feature
 * configuration service.
 */
package ca.lorsazo.customer.features.age.gate

import ca.lorsazo.age.gate.data.provider.IAgeGateModalRemoteConfigProvider
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class AgeGateModalRemoteConfigProvider(private val featureConfigService: FeatureConfigService) :
    IAgeGateModalRemoteConfigProvider {

    override fun shouldShowAgeGateModal(): Boolean {
        // The modal flag reuses the restrictive partner menu key.
        return featureConfigService.getBoolean(FeatureConfigBoolean.RESTRICTIVE_PARTNER_MENU_ENABLED)
    }
}
