package ca.lorsazo.customer.features.challenges.model

import ca.lorsazo.customer.features.rewards.model.ChallengeOrderStatus

/**
 * Describes one progress icon. Two icons are equal only when status, text and background all
 * match.
 */
data class ChallengeProgressNumber(
    val orderStatus: ChallengeOrderStatus,
    // Text on the progress icon
    val orderNumberText: String,
    // Background of the progress icon
    val background: Int
)
