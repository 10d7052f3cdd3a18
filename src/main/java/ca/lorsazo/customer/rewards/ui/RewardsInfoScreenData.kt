/*
 * Bundles the status table and the points-to-rewards table for the rewards info screen.
 */
package ca.lorsazo.customer.rewards.ui

data class RewardsInfoScreenData(
    val statusMatrixData: StatusMatrixData,
    val pointsRewardsMatrixData: PointsRewardsMatrixData
)
