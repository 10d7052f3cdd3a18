/*
 * Defines a single-method factory that builds an IRewardsTierFormatter from tier infos and redeem
 * options. The companion invoke wraps a plain two-argument function in an object whose create
 * forwards both arguments to that function unchanged.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOptions
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierInfo

fun interface RewardsFormatterCreator {
    fun create(
        tiers: List<RewardsTierInfo>,
        redemption: RewardsRedeemOptions
    ) : IRewardsTierFormatter

    companion object {
        operator fun invoke(
            fn: (List<RewardsTierInfo>, RewardsRedeemOptions) -> IRewardsTierFormatter
        ): RewardsFormatterCreator = object : RewardsFormatterCreator {
            override fun create(
                tiers: List<RewardsTierInfo>,
                redemption: RewardsRedeemOptions
            ): IRewardsTierFormatter = fn(tiers, redemption)
        }
    }
}
