/*
 * Adapts RewardsService for order review. rewardsAvailable is true when the service's
 * rewardsFormatter is not empty, and it is read again on each call.
 */
package ca.lorsazo.customer.features.order.review.data.provider

import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderRewardsService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService

class OrderReviewRewardsService(
    private val rewardsService: RewardsService
) : IOrderRewardsService {
    override fun rewardsAvailable(): Boolean = !rewardsService.rewardsFormatter.isEmpty()
}
