/*
 * Five levels, NONE through FOURTH; ordinals follow declaration order.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

enum class RewardsOptionLevel {
    NONE, FIRST, SECOND, THIRD, FOURTH
}
