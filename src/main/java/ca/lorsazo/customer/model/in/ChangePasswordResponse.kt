/*
 * Carries the new token returned after a password change.
 */
package ca.lorsazo.customer.model.`in`

data class ChangePasswordResponse(val newToken: String)
