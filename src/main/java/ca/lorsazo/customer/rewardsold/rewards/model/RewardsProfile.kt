/*
 * Rewards profile grouping the current tier with every tier, points and orders.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

data class RewardsProfile(
    val currentTier: RewardsTier,
    val tiers: List<RewardsTier>,
    val points: RewardsPoints,
    val orders: RewardsOrders
)
