/*
 * Closed set of account outcomes, in which only an activated account carries an allowance, in
 * cents.
 */
package ca.lorsazo.customer.skippay.api.domain.model

sealed class SkipPayEmployeeAccountStatus {
    data class ActivatedAccount(val allowanceCents: Long) : SkipPayEmployeeAccountStatus()
    data object DeactivatedOrNoAccount : SkipPayEmployeeAccountStatus()
    data object RestrictedAccount : SkipPayEmployeeAccountStatus()
}
