/*
 * Outcome of a Sign in with Apple attempt: cancelled, failed with an AppleErrorSignIn, or
 * succeeded with tokens and an optional user.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import ca.lorsazo.customer.features.authentication.model.AppleUser

sealed class SignInWithAppleResult {
  object Cancel : SignInWithAppleResult()

  data class Failure(val error: AppleErrorSignIn) : SignInWithAppleResult()

  data class Success(
    val authorizationCode: String,
    val idToken: String,
    val user: Option<AppleUser>
  ): SignInWithAppleResult()
}
