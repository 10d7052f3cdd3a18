/*
 * Tells whether partners and offers is switched on by reading the PARTNERSHIP_AND_OFFERS_ENABLED
 * boolean from the feature config service on each call.
 */
package ca.lorsazo.customer.features.partnersandoffers.provider

import ca.lorsazo.customer.partnersandoffers.api.data.IPartnersOffersRemoteConfigProvider
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class PartnersOffersRemoteConfigProvider(private val featureConfigService: FeatureConfigService) : IPartnersOffersRemoteConfigProvider {

    override fun isPartnersOffersToggleEnabled(): Boolean =
        featureConfigService.getBoolean(FeatureConfigBoolean.PARTNERSHIP_AND_OFFERS_ENABLED)
}
