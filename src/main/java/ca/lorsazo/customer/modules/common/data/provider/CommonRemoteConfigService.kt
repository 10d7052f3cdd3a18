package ca.lorsazo.customer.modules.common.data.provider

import ca.lorsazo.customer.orderreview.api.data.provider.IRemoteConfigService
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class CommonRemoteConfigService(
  private val commonService: FeatureConfigService,
) : IRemoteConfigService {
  /**
   * Calls getBoolean on every call instead of caching the flag at construction.
   */
  override fun isABTestingRestaurantCourierEnabled(): Boolean =
    commonService.getBoolean(FeatureConfigBoolean.AB_TEST_RESTAURANT_COURIER)
}
