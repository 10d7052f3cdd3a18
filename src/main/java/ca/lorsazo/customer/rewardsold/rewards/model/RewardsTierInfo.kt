/*
 * Holds tier data with a plain Int ordinal and no status or unlock field.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

data class RewardsTierInfo(
  val ordinal: Int,
  val name: String,
  val earningRate: Double,
  val minimumOrders: Int,
  val pointsPerDollar: Int,
)
