/*
 * Turns a rewards config response into cached rewards availability, then derives checkout
 * availability from that cache. loadRewardsConfig passes the parser, the response and the
 * tier-formatter factory to RewardsAvailability.create and stores the result in a state flow.
 * loadRewardsAtCheckout passes the flow's current value, the checkout-formatter factory and the
 * checkout params to RewardsCheckoutAvailability.create. Until loadRewardsConfig has run, the
 * checkout call passes null, and each later config load replaces the cached value.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsCurrencyFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsCheckoutFormatterCreator
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsCheckoutFormatterImpl
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsFormatterCreator
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsTierFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutParams
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsConfigResponse
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOptions
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierInfo

import kotlinx.coroutines.flow.MutableStateFlow

class RewardsTierService(
    val jsonParser: JsonParser,
    val formatter: IRewardsCurrencyFormatter
) : IRewardsTierService {

    //region Lazy initialization
    val rewardsFormatterCreator: RewardsFormatterCreator
        by lazy {
            // Each formatter made here shares the injected currency formatter and gets the tiers
            // and redemption options its caller supplies.
            RewardsFormatterCreator { tiers: List<RewardsTierInfo>, redemption: RewardsRedeemOptions ->
                RewardsTierFormatter(formatter, tiers, redemption)
            }
        }

    val rewardsCheckoutFormatterCreator: RewardsCheckoutFormatterCreator
        by lazy { RewardsCheckoutFormatterCreator(::RewardsCheckoutFormatterImpl) }

    private val rewardsAvailability = MutableStateFlow<RewardsAvailability?>(null)
    //endregion

    override fun loadRewardsAtCheckout(rewardsCheckoutParams: RewardsCheckoutParams): RewardsCheckoutAvailability {
        return RewardsCheckoutAvailability.create(
            rewardsAvailability.value,
            rewardsCheckoutFormatterCreator, rewardsCheckoutParams
        )
    }

    override fun loadRewardsConfig(data: RewardsConfigResponse): RewardsAvailability {
        return RewardsAvailability.create(jsonParser, data, rewardsFormatterCreator)
            .also { rewardsAvailability.value = it }
    }
}
