/*
 * Result of one validation; allowLogin and genericErrorMessage start unset and stay mutable.
 */
package ca.lorsazo.customer.extras.utilities.passwordvalidation

data class PasswordValidationStatus (
    val password: String,
    val validationFullFilled: Boolean,
    val validationStateInfo: PasswordValidationStateInfo,
    var allowLogin: Boolean = false,
    var genericErrorMessage: String? = null
)
