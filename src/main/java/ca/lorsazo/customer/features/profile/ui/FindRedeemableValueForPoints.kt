package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.features.profile.ui.progress.ProgressBarRedeemOption

/**
 * The value of the highest option whose points are reached, or null under the first option.
 * The list must be non-empty and ascending by points.
 */
internal fun findRedeemableValueForPoints(
    rewardsOptionLevel: List<ProgressBarRedeemOption>,
    points: Int
): String? {
    if (points < rewardsOptionLevel.first().points) return null
    for (i in 1 until rewardsOptionLevel.size) {
        if (points < rewardsOptionLevel[i].points) return rewardsOptionLevel[i - 1].value
    }
    return rewardsOptionLevel.last().value
}
