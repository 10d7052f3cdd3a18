/*
 * Bundles reward tier info with the list of available redemption options.
 */
package common.model

data class RewardsConfig(val tiers: List<RewardsTierInfo>, val redemptionOptions: List<RedemptionOption>)
