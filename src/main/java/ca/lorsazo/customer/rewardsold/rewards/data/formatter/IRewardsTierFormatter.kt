/*
 * Declares lookups over rewards tiers and redemption options: the text amount for a level, the
 * redeem option for a level, and nullable tier info by ordinal.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierInfo

interface IRewardsTierFormatter {
    fun optionLevelToSmartDollar(optionLevel: RewardsOptionLevel): String

    fun getRedeemOptionByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOption

    fun getTierInfo(ordinal: Int): RewardsTierInfo?
}
