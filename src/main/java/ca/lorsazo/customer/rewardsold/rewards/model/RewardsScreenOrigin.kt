/*
 * Defines three fixed rewards screen origin values with no extra data or behaviour.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

enum class RewardsScreenOrigin {
  REWARDS_INFO,
  REWARDS_CONTENT,
  REWARDS_SIGN_OUT
}
