/*
 * Holds exactly four redeem options, each of which is either None or an Option.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

data class RewardsRedeemOptions(
  val first: RewardsRedeemOption,
  val second: RewardsRedeemOption,
  val third: RewardsRedeemOption,
  val fourth: RewardsRedeemOption,
)
