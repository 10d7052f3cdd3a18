/*
 * Wraps a single email string as an outgoing data model.
 */
package ca.lorsazo.customer.model.out

data class ResetPassword(
    val email: String
)
