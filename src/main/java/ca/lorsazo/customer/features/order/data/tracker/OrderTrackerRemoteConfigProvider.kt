/*
 * Answers each order tracker feature flag by reading its boolean key from the feature config
 * service on every access. Nothing is cached here.
 */
package ca.lorsazo.customer.features.order.data.tracker

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class OrderTrackerRemoteConfigProvider(
    private val commonService: FeatureConfigService
) : IOrderTrackerRemoteConfigProvider {

    override val isCustomerConsentWebviewEnabled: Boolean
        get() = commonService.getBoolean(FeatureConfigBoolean.CUSTOMER_CONSENT_WEBVIEW_ENABLED)

    /**
     * The key orders its words differently from this property's name.
     */
    override val isMultiPoolingPartnerBannerEnabled: Boolean
        get() = commonService.getBoolean(FeatureConfigBoolean.MULTI_PARTNER_POOLING_BANNER_ENABLED)

    override val isSendBirdChatEnabled: Boolean
        get() = commonService.getBoolean(FeatureConfigBoolean.SENDBIRD_CHAT_ENABLED)
}
