/*
 * Pairs a list of heading strings with a list of PointsRewardsRow rows.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

data class PointsRewardsMatrixData(
    val headingData: List<String>,
    val pointsRewardsRow: List<PointsRewardsRow>
)
