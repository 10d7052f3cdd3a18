/*
 * Defines three fixed states: enabled, disabled and locked.
 */
package common.model

enum class RedeemOptionStatus {
    ENABLED,
    DISABLED,
    LOCKED
}
