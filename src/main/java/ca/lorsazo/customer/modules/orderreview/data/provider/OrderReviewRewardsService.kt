/*
 * Reports rewards as available exactly when the rewards service's rewardsFormatter is not empty,
 * by negating its isEmpty result.
 */
package ca.lorsazo.customer.modules.orderreview.data.provider

import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.orderreview.api.data.provider.IOrderRewardsService

class OrderReviewRewardsService(
  private val rewardsService: RewardsService
) : IOrderRewardsService {
  override fun rewardsAvailable(): Boolean {
    return !rewardsService.rewardsFormatter.isEmpty()
  }
}
