/*
 * Exposes one feature flag to the order-review module by reading a boolean from
 * FeatureConfigService.
 */
package ca.lorsazo.customer.features.common.data.provider

import ca.lorsazo.customer.orderreview.concrete.data.provider.IRemoteConfigService
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class CommonRemoteConfigService(
    private val commonService: FeatureConfigService
) : IRemoteConfigService {
    /**
     * Reads the key again on every call, since no value is cached here.
     */
    override fun isABTestingRestaurantCourierEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.AB_TEST_RESTAURANT_COURIER)
}
