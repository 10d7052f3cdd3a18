/*
 * Rewards configuration of tiers and redemption options, each list sorted by ordinal.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

data class RewardsConfig(val tiers: List<RewardsTierInfo>, val redemptionOptions: List<RedemptionOption>)
