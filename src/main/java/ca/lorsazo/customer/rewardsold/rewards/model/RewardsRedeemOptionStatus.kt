/*
 * Pairs one redeem option with its RedeemOptionStatus.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

data class RewardsRedeemOptionStatus(
  val option: RewardsRedeemOption,
  val status: RedeemOptionStatus
)
