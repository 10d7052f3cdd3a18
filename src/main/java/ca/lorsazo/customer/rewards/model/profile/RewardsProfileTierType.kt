/*
 * Profile tier values: ORANGE, GOLD, or NONE for no tier.
 */
package ca.lorsazo.customer.rewards.model.profile

enum class RewardsProfileTierType {
    ORANGE,
    GOLD,
    NONE
}
