/*
 * Three states that RewardsTierJson's status field is read into by Moshi.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

enum class RewardsTierStatus {
  CURRENT,
  NEXT,
  NONE
}
