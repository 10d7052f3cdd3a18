/*
 * Holds the rewards header's point count, the display text for their value, and a status.
 */
package ca.lorsazo.customer.rewards.model

data class RewardsHeaderData(
    val points: Int,
    val pointsValue: String,
    val status: String,
)
