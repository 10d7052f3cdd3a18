/*
 * Builds a RewardsFormatter from the tier list and redeem options; the companion invoke wraps a
 * lambda as the factory, as in RewardsCheckoutFormatterCreator.
 */
package common.services.rewards

import common.model.RewardsTierInfo

interface RewardsFormatterCreator {
    fun create(tiers: List<RewardsTierInfo>, redemption: RewardsRedeemOptions): RewardsFormatter

    companion object {
        /**
         * Each create call passes its arguments straight to the captured lambda.
         */
        inline operator fun invoke(crossinline fn: (
            tiers: List<RewardsTierInfo>, redemption: RewardsRedeemOptions
        ) -> RewardsFormatter): RewardsFormatterCreator =
            object : RewardsFormatterCreator {
                override fun create(
                    tiers: List<RewardsTierInfo>,
                    redemption: RewardsRedeemOptions
                ): RewardsFormatter = fn(tiers, redemption)
            }
    }
}
