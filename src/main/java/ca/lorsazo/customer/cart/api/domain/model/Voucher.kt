/*
 * Holds one voucher's type, code, validity and savings, plus two optional restriction fields.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class Voucher(
    val type: String,
    val code: String,
    val isValid: Boolean,
    val savings: Long,
    val failedRestrictionType: String?,
    val remainingAmountRequired: Long?
)
