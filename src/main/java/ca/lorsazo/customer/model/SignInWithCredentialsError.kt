/*
 * Lists the ways a credentials sign-in can fail, as a closed set callers can match exhaustively.
 */
package ca.lorsazo.customer.model

sealed class SignInWithCredentialsError {
    object InvalidCredentials : SignInWithCredentialsError()
    object ConnectivityProblem : SignInWithCredentialsError()
    object Cancelled : SignInWithCredentialsError()
    object RecaptchaFailed : SignInWithCredentialsError()
}
