/*
 * Reports whether gift card redemption at checkout is on by reading a boolean feature flag from
 * FeatureConfigService on every access. Nothing is cached here, so each read reflects the
 * service's current value.
 */
package ca.lorsazo.customer.features.giftcard.data.provider

import ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider.IGiftCardRemoteConfigProvider

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class GiftCardRemoteConfigProvider(
    private val featureConfigService: FeatureConfigService,
) : IGiftCardRemoteConfigProvider {
    override val isGiftCardToggleOnCheckoutEnabled: Boolean get() {
        return featureConfigService.getBoolean(FeatureConfigBoolean.GIFT_CARD_REDEMPTION_AT_CHECKOUT_ENABLED)
    }
}
