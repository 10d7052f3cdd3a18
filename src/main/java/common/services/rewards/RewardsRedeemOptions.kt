/*
 * Holds the four redeem options that RewardsFormatterImpl maps to levels FIRST to FOURTH.
 */
package common.services.rewards

import common.model.RewardsRedeemOption

data class RewardsRedeemOptions(
    val first: RewardsRedeemOption,
    val second: RewardsRedeemOption,
    val third: RewardsRedeemOption,
    val fourth: RewardsRedeemOption,
)
