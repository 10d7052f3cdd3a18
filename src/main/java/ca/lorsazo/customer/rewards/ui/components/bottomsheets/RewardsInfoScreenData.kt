/*
 * Bundles the status matrix and the points-rewards matrix into one screen value.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

data class RewardsInfoScreenData(
    val statusMatrixData: StatusMatrixData,
    val pointsRewardsMatrixData: PointsRewardsMatrixData
)
