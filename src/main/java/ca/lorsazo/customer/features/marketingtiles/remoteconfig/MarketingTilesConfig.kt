/*
 * Answers each marketing-tile switch by asking the feature config service for a boolean on every
 * read. Nothing is cached, so a value can change between reads as the service changes.
 */
package ca.lorsazo.customer.features.marketingtiles.remoteconfig

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class MarketingTilesConfig(private val commonService: FeatureConfigService) : IMarketingTilesConfig {
    override val isBrazeContentCardEnabled: Boolean
        get() = commonService.getBoolean(FeatureConfigBoolean.BRAZE_CONTENT_CARD_ENABLED)

    override val isBrazeNewsFeedEnabled: Boolean
        get() = commonService.getBoolean(FeatureConfigBoolean.BRAZE_NEWS_FEED_ENABLED)

    /**
     * The migration switch reads the CUSTOMER_PARTNER_PROMOTION_SERVICE_ENABLED key.
     */
    override val isContentCardMigrationEnabled: Boolean
        get() = commonService.getBoolean(FeatureConfigBoolean.CUSTOMER_PARTNER_PROMOTION_SERVICE_ENABLED)
}
