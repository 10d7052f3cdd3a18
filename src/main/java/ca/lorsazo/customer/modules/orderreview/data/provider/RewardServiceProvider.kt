/*
 * Answers isRewardFormatterAvailable with the same negated rewardsFormatter.isEmpty check that
 * OrderReviewRewardsService uses for rewardsAvailable.
 */
package ca.lorsazo.customer.modules.orderreview.data.provider

import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.orderreview.api.data.provider.IRewardServiceProvider

class RewardServiceProvider(
  private val rewardsService: RewardsService
) : IRewardServiceProvider {
  override fun isRewardFormatterAvailable(): Boolean {
    return !rewardsService.rewardsFormatter.isEmpty()
  }
}
