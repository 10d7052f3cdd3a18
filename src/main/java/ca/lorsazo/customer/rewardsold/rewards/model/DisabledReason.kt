/*
 * Enumerates five constants with no fields or behavior attached.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

enum class DisabledReason {
    CASH_ORDER,
    ALCOHOL_ORDER,
    SKIPPAY,
    FULLY_PAID_WITH_SKIP_CREDITS_ORDER,
    CANNABIS_ORDER
}
