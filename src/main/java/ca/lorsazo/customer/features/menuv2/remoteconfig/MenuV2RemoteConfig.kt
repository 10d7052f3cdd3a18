/*
 * Implements the menu v2 check by passing it to a shared feature config service.
 */
package ca.lorsazo.customer.features.menuv2.remoteconfig

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class MenuV2RemoteConfig(private val commonService: FeatureConfigService) : IMenuV2RemoteConfig {
    /**
     * Reads the flag on every call, and nothing is cached here.
     */
    override fun isMenuV2Enabled() =
        commonService.getBoolean(FeatureConfigBoolean.NEW_MENU_EXPERIENCE_ENABLED)
}
