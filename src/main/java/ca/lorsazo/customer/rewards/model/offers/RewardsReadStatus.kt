/*
 * Enumerates read states: READ, UNREAD, or UNKNOWN when neither is known.
 */
package ca.lorsazo.customer.rewards.model.offers

enum class RewardsReadStatus {
    READ,
    UNREAD,
    UNKNOWN
}
