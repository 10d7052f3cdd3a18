/*
 * Whether a challenge has been read; RewardsChallenge carries this as readStatus.
 */
package ca.lorsazo.customer.rewardsold.challenge.model

public enum class ChallengeReadStatus {
    READ,
    UNREAD
}
