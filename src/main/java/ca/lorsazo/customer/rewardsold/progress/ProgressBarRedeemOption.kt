/*
 * Holds a redeem option's marker for the progress bar: its relative position as bias, its display
 * text and its points.
 */
package ca.lorsazo.customer.rewardsold.progress

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsTierFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel

data class ProgressBarRedeemOption(
    val bias: Option<Float> = None,
    val value: String = "",
    val points: Int = 0
) {
    companion object {
        fun creator(
            formatter: IRewardsTierFormatter,
            maxRedeemablePoints: Int
        ): (RewardsOptionLevel) -> ProgressBarRedeemOption {
            // Bias is the option's points divided by maxRedeemablePoints, so 500 of 2000 gives
            // 0.25; float division means a zero maximum yields Infinity or NaN rather than an
            // exception.
            return { optionLevel ->
                ProgressBarRedeemOption(
                    Some(formatter.getRedeemOptionByLevel(optionLevel).points.toFloat() / maxRedeemablePoints),
                    formatter.optionLevelToSmartDollar(optionLevel),
                    formatter.getRedeemOptionByLevel(optionLevel).points
                )
            }
        }
    }
}
