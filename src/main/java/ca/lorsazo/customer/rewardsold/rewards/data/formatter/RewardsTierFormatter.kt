/*
 * Indexes tier infos by ordinal and the redeem options by level once at construction, then answers
 * every lookup from those maps. It formats an option's value as currency through the injected
 * IRewardsCurrencyFormatter.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOptions
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierInfo

class RewardsTierFormatter(
    private val formatter: IRewardsCurrencyFormatter,
    tiers: List<RewardsTierInfo>,
    redemption: RewardsRedeemOptions
) : IRewardsTierFormatter {

    /**
     * associateBy keeps the last tier when ordinals repeat, and getTierInfo returns null for an
     * ordinal that has no tier.
     */
    private val tiersMap: Map<Int, RewardsTierInfo> = tiers.associateBy(RewardsTierInfo::ordinal)

    /**
     * NONE maps explicitly to RewardsRedeemOption.None, and getRedeemOptionByLevel also falls back
     * to None for any level missing from the map.
     */
    private val redemptionMap: Map<RewardsOptionLevel, RewardsRedeemOption> = mapOf(
        RewardsOptionLevel.FIRST to redemption.first,
        RewardsOptionLevel.SECOND to redemption.second,
        RewardsOptionLevel.THIRD to redemption.third,
        RewardsOptionLevel.FOURTH to redemption.fourth,
        RewardsOptionLevel.NONE to RewardsRedeemOption.None
    )

    override fun getRedeemOptionByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOption =
        redemptionMap[optionLevel] ?: RewardsRedeemOption.None

    override fun getTierInfo(ordinal: Int): RewardsTierInfo? =
        tiersMap[ordinal]

    /**
     * Resolves the option through getRedeemOptionByLevel, then formats its value; for example,
     * FIRST yields formatCurrencySmart(redemption.first.value).
     */
    override fun optionLevelToSmartDollar(optionLevel: RewardsOptionLevel): String =
        formatter.formatCurrencySmart(getRedeemOptionByLevel(optionLevel).value)

}
