/*
 * Holds a redemption option's point count as an immutable value.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

data class RedemptionOption(val points: Int)
