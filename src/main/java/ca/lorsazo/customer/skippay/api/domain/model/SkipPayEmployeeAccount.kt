/*
 * Account states: activated with an allowance in cents, restricted, or deactivated/absent.
 */
package ca.lorsazo.customer.skippay.api.domain.model

sealed class SkipPayEmployeeAccount {
    data class ActivatedAccount(val allowanceCents: Long) : SkipPayEmployeeAccount()
    object RestrictedAccount : SkipPayEmployeeAccount()
    object DeactivatedOrNoAccount : SkipPayEmployeeAccount()
}
