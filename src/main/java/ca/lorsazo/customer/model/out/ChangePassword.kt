/*
 * Holds the current password and its replacement together as one immutable value.
 */
package ca.lorsazo.customer.model.out

data class ChangePassword(
    val currentPassword: String,
    val newPassword: String
)
