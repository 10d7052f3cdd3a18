/*
 * Read-only profile values: integer points, a tier, and accompanying message strings.
 */
package ca.lorsazo.customer.rewards.model.profile

data class Profile(
    val pointsMessage: String,
    val points: Int,
    val tierType: RewardsProfileTierType,
    val tierMessage: String,
    val pointsValue: String
)
