/*
 * Enumerates three plain states: ENABLED, DISABLED and LOCKED, with no fields.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

enum class RedeemOptionStatus {
    ENABLED,
    DISABLED,
    LOCKED
}
