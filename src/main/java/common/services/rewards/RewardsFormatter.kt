/*
 * Looks up redeem options by level and tier info by ordinal; the tier lookup may return null.
 */
package common.services.rewards

import common.model.RewardsRedeemOption
import common.model.RewardsTierInfo

interface RewardsFormatter {
    fun getRedeemOptionByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOption
    fun getTierInfo(ordinal: Int): RewardsTierInfo?
    fun optionLevelToSmartDollar(optionLevel: RewardsOptionLevel): String
}
