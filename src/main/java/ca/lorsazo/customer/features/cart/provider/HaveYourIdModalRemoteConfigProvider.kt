/*
 * Decides whether the have-your-ID modal shows for cannabis by reading the
 * RESTRICTIVE_PARTNER_MENU_ENABLED feature-config boolean on every call.
 */
package ca.lorsazo.customer.features.cart.provider

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class HaveYourIdModalRemoteConfigProvider(
    private val featureConfigService: FeatureConfigService,
) : IHaveYourIdModalRemoteConfigProvider {
    override fun shouldShowHaveYourIdModalForCannabis(): Boolean =
        featureConfigService.getBoolean(FeatureConfigBoolean.RESTRICTIVE_PARTNER_MENU_ENABLED)
}
