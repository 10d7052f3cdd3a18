/*
 * Holds the animation id, the points earned per dollar and the progress check marks.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.levelup

import ca.lorsazo.customer.rewardsold.progress.OrderProgressCheckMark

data class RewardsLevelUpState(
    val animation: Int,
    val pointsPerDollar: Int,
    val checkMarks: List<OrderProgressCheckMark>,
)
