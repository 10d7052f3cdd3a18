/*
 * Tells order review whether RewardsService has a rewards formatter, reading it fresh on each
 * call. This is the same check OrderReviewRewardsService makes, offered under another interface.
 */
package ca.lorsazo.customer.features.order.review.data.provider

import ca.lorsazo.customer.orderreview.concrete.data.provider.IRewardServiceProvider
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService

class RewardServiceProvider(private val rewardsService: RewardsService):
    IRewardServiceProvider {
    /**
     * Returns true exactly when the rewards formatter is present.
     */
    override fun isRewardFormatterAvailable(): Boolean  = !rewardsService.rewardsFormatter.isEmpty()
}
