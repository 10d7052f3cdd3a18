/*
 * Pairs a points amount with its dollar value, held as a Long.
 */
package ca.lorsazo.customer.rewards.ui

data class PointsRewardsRow(
    val points: Int,
    val dollarValue: Long
)
