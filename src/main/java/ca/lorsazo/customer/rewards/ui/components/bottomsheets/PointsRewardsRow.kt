/*
 * Pairs a points amount with a dollar value held as Long.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

data class PointsRewardsRow(
    val points: Int,
    val dollarValue: Long
)
