/*
 * Holds a voucher's code, validity, savings and failed restriction; remainingAmountRequired is
 * nullable.
 */
package common.model

data class Voucher(
    val type: String,
    val code: String,
    val isValid: Boolean,
    val savings: Long,
    val failedRestrictionType: VoucherRestrictions,
    val remainingAmountRequired: Long?
)
