/*
 * Turns a rewards config response into a RewardsAvailability and checkout parameters into a
 * RewardsCheckoutAvailability. Both calls are synchronous and return plain values.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutParams
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsConfigResponse

interface IRewardsTierService {
    fun loadRewardsConfig(data: RewardsConfigResponse): RewardsAvailability
    fun loadRewardsAtCheckout(rewardsCheckoutParams: RewardsCheckoutParams): RewardsCheckoutAvailability
}
