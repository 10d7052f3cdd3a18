/*
 * Holds the column headings and the rows of the points-to-rewards table.
 */
package ca.lorsazo.customer.rewards.ui

data class PointsRewardsMatrixData(
    val headingData: List<String>,
    val pointsRewardsRow: List<PointsRewardsRow>
)
