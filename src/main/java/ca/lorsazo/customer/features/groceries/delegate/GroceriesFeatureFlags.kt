/*
 * Exposes groceries feature switches backed by FeatureConfigService.
 */
package ca.lorsazo.customer.features.groceries.delegate

import ca.lorsazo.customer.menu.groceries.concrete.data.remoteconfig.IGroceriesFeatureFlags

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class GroceriesFeatureFlags(private val commonService: FeatureConfigService) : IGroceriesFeatureFlags {
    /**
     * Whether the age gate modal shows follows RESTRICTIVE_PARTNER_MENU_ENABLED, which is read
     * from the service on every call.
     */
    override fun shouldShowAgeGateModal(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.RESTRICTIVE_PARTNER_MENU_ENABLED)
}
