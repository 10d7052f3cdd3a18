/*
 * Three progress states, declared in order from not started to complete.
 */
package ca.lorsazo.customer.features.rewards.model

enum class ChallengeOrderStatus {
    NOT_STARTED,
    PENDING,
    COMPLETE,
}
