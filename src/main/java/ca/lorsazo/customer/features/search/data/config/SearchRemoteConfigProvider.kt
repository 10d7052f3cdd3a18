/*
 * Answers the item-search switch by reading the ITEM_SEARCH_ENABLED boolean from
 * FeatureConfigService on every call, with no caching here.
 */
package ca.lorsazo.customer.features.search.data.config

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class SearchRemoteConfigProvider(
    private val commonService: FeatureConfigService
) : ISearchRemoteConfigProvider {

    override fun isItemSearchEnabled(): Boolean {
        return commonService.getBoolean(FeatureConfigBoolean.ITEM_SEARCH_ENABLED)
    }
}
