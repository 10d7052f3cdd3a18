/*
 * Closed set of password-reset failures: a connectivity problem or a disabled account.
 */
package ca.lorsazo.customer.features.authentication.model

sealed class ResetPasswordError {
    object ConnectivityProblem : ResetPasswordError()

    object DisabledAccount : ResetPasswordError()
}
