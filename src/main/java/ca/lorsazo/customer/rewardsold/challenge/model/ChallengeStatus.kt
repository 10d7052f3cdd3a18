/*
 * Three states for a challenge: completed, expired or still ongoing.
 */
package ca.lorsazo.customer.rewardsold.challenge.model

public enum class ChallengeStatus {
    COMPLETED,
    EXPIRED,
    ONGOING
}
