/*
 * Enumerates three plain states: NOT_STARTED, PENDING and COMPLETE, with no fields.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

enum class ChallengeOrderStatus {
    NOT_STARTED,
    PENDING,
    COMPLETE
}
