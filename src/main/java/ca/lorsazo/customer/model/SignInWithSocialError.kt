/*
 * Closed set of social sign-in failure reasons, matched exhaustively with when.
 */
package ca.lorsazo.customer.model

sealed class SignInWithSocialError {
    object CustomerNotFound : SignInWithSocialError()
    object CustomerWithoutSocialId : SignInWithSocialError()
    object ConnectivityProblem : SignInWithSocialError()
}
