/*
 * Holds one redeem option marker on a progress bar: its bias along the bar, a formatted value
 * label and its point cost. The defaults give an empty marker with no bias.
 */
package ca.lorsazo.customer.features.profile.ui.progress

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import common.services.rewards.RewardsFormatter
import common.services.rewards.RewardsOptionLevel

data class ProgressBarRedeemOption(
        val bias: Option<Float> = None,
        val value: String = "",
        val points: Int = 0
) {
    companion object {
        /**
         * Returns a mapper from option level to marker, where bias is the option's points over
         * maxRedeemablePoints; 500 of 2000 gives 0.25. A maxRedeemablePoints of zero yields
         * Infinity or NaN.
         */
        fun creator(formatter: RewardsFormatter, maxRedeemablePoints: Int): (RewardsOptionLevel) -> ProgressBarRedeemOption = { optionLevel ->
            ProgressBarRedeemOption(
                    Some(formatter.getRedeemOptionByLevel(optionLevel).points.toFloat() / maxRedeemablePoints),
                    formatter.optionLevelToSmartDollar(optionLevel),
                    formatter.getRedeemOptionByLevel(optionLevel).points
            )
        }
    }
}
