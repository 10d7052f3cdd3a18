/*
 * Lists the ways a password change can fail, each case as a singleton object.
 */
package ca.lorsazo.customer.model

sealed class ChangePasswordError {
    object PasswordAlreadyUsed : ChangePasswordError()
    object InvalidCredentials : ChangePasswordError()
    object ConnectivityProblem : ChangePasswordError()
}
