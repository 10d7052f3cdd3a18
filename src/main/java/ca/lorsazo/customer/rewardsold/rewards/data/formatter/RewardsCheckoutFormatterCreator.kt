/*
 * A factory for checkout formatters, each built from a tier formatter and checkout params. The
 * companion invoke lets a plain function or constructor reference act as the factory, and create
 * forwards both arguments to it.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutParams

interface RewardsCheckoutFormatterCreator {

    fun create(
        rewardsFormatter: IRewardsTierFormatter,
        rewardsCheckoutParams: RewardsCheckoutParams,
    ): RewardsCheckoutFormatter

    companion object {
        operator fun invoke(fn: (IRewardsTierFormatter, RewardsCheckoutParams) -> RewardsCheckoutFormatter): RewardsCheckoutFormatterCreator = object : RewardsCheckoutFormatterCreator {
            override fun create(rewardsFormatter: IRewardsTierFormatter, rewardsCheckoutParams: RewardsCheckoutParams) = fn(rewardsFormatter, rewardsCheckoutParams)
        }
    }
}
