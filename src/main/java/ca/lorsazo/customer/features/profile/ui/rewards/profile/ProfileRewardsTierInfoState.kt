/*
 * Turns one rewards tier into the display state for its info section: its name, an earning-rate
 * description made of text parts, and an icon. The formatter produces both the description and the
 * icon.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.profile

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier

data class ProfileRewardsTierInfoState private constructor(
    val tierName: String,
    val tierDescription: List<TextPart>,
    val tierIcon: Int,
) {

    companion object {

        fun create(
            tier: RewardsTier,
            formatter: IRewardsFormatter
        ): ProfileRewardsTierInfoState =
            ProfileRewardsTierInfoState(
                tierName = tier.name,
                tierDescription = formatter.formatEarningRateForRewardsTierInfo(tier),
                tierIcon = formatter.getRewardsTierIcon(tier.ordinal)
            )
    }
}
