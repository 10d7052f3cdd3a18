/*
 * Holds the level-up screen's animation value, its points-per-dollar rate and its check marks.
 */
package ca.lorsazo.customer.features.rewards.ui.levelup

import ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark

data class RewardsLevelUpState(
    val animation: Int,
    val pointsPerDollar: Int,
    val checkMarks: List<OrderProgressCheckMark>,
)
