/*
 * Enumerates the three reasons that RewardsAvailability.create stores in NotAvailable.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

enum class NotAvailableReason {
    NOT_VISIBLE,
    NOT_SUPPORTED,
    NETWORK_ERROR
}
