/*
 * Closed set of sign-up failure reasons that callers can match exhaustively with when.
 */
package ca.lorsazo.customer.model

sealed class SignUpError {
    object EmailTaken : SignUpError()
    object ConnectivityProblem : SignUpError()
    object MissingData : SignUpError()
    object Cancelled : SignUpError()
    object RecaptchaFailed : SignUpError()
}
