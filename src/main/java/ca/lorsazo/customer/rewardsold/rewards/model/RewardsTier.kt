/*
 * Holds one rewards tier's data. unlockedOn is an arrow Option with an unspecified element type,
 * so anything reading it must cast its content.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.Option
import ca.lorsazo.customer.shim.profile.Tiers

data class RewardsTier(
  val name: String,
  val earningRate: Double,
  val pointsPerDollar: Int,
  val ordinal: Tiers,
  val status: RewardsTierStatus,
  val minimumOrders: Int,
  val unlockedOn: Option<*>,
)
