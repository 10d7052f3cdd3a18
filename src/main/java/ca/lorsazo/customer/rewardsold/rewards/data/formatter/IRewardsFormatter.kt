/*
 * Declares the text-building operations for rewards display. Each one returns a list of text parts
 * built from a tier, a bonus offer, a points-per-dollar rate, or two text parts with an icon.
 * getRewardsTierIcon is the exception: it maps a tier to an Int.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier
import ca.lorsazo.customer.shim.profile.Tiers
import ca.lorsazo.customer.shim.restaurant.Offers

interface IRewardsFormatter {
    fun formatBonusRewards(
        bonus: Offers
    ): List<TextPart>

    fun formatEarningRateForRewardsTierInfo(
        tier: RewardsTier
    ): List<TextPart>

    fun formatTextRewards(
        textLeft: TextPart,
        textRight: TextPart,
        icon: TextPart.Icon
    ): List<TextPart>

    fun formatEarningRateForProgressionCard(
        tier: RewardsTier,
        cardType: ProgressionCardType
    ): List<TextPart>

    fun formatEarningRateForLevelUp(
        pointsPerDollar: Int,

        ): List<TextPart>

    fun getRewardsTierIcon(tier: Tiers): Int
}
