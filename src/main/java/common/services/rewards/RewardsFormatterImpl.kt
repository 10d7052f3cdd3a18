/*
 * Looks up reward tier info by ordinal and redeem options by option level, and formats a level's
 * redeem value as currency. Both lookup maps are built once at construction from the given tiers
 * and the four-slot redemption record, so later changes to the inputs are not seen.
 */
package common.services.rewards

import common.di.AppScope
import common.model.RewardsRedeemOption
import common.model.RewardsTierInfo
import common.services.Formatter

class RewardsFormatterImpl(
    private val formatter: Formatter,
    tiers: List<RewardsTierInfo>,
    redemption: RewardsRedeemOptions
) : RewardsFormatter {
    constructor(
        tiers: List<RewardsTierInfo>,
        redemption: RewardsRedeemOptions
    ) : this(
        AppScope.formatter,
        tiers,
        redemption
    )

    /**
     * Keyed by each tier's ordinal; if two tiers share an ordinal, associateBy keeps the later
     * one.
     */
    private val tiersMap = tiers.associateBy { it.ordinal }

    override fun getTierInfo(ordinal: Int): RewardsTierInfo? {
        return tiersMap[ordinal]
    }

    /**
     * FIRST to FOURTH map to the record's matching fields, and NONE maps to
     * RewardsRedeemOption.None.
     */
    private val redemptionMap = mapOf(
        RewardsOptionLevel.FIRST to redemption.first,
        RewardsOptionLevel.SECOND to redemption.second,
        RewardsOptionLevel.THIRD to redemption.third,
        RewardsOptionLevel.FOURTH to redemption.fourth,
        RewardsOptionLevel.NONE to RewardsRedeemOption.None
    )

    override fun getRedeemOptionByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOption {
        return redemptionMap[optionLevel] ?: RewardsRedeemOption.None
    }

    /**
     * Goes through getRedeemOptionByLevel, so NONE formats the value of RewardsRedeemOption.None.
     */
    override fun optionLevelToSmartDollar(optionLevel: RewardsOptionLevel): String =
        formatter.formatCurrencySmart(getRedeemOptionByLevel(optionLevel).value)
}
