package ca.lorsazo.customer.modules.common.data.provider

import ca.lorsazo.customer.orderreview.api.data.provider.IRemoteConfigService
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class CommonRemoteConfigService(
  private val commonService: FeatureConfigService,
) : IRemoteConfigService {
  /**
   * The getter calls getBoolean on every access instead of caching the flag at construction.
   */
  override val isABTestingRestaurantCourierEnabled: Boolean
    get() = commonService.getBoolean(FeatureConfigBoolean.AB_TEST_RESTAURANT_COURIER)
}
