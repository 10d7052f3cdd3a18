/*
 * Pairs an order's challenge status with the text shown for its number and a background value.
 */
package ca.lorsazo.customer.rewardsold.challenge.model

import ca.lorsazo.customer.rewardsold.rewards.model.ChallengeOrderStatus

data class ChallengeProgressNumber(
    val orderStatus: ChallengeOrderStatus,
    val orderNumberText: String,
    val background: Int,
)
