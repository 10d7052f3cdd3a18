/*
 * Outcome of the Apple web sign-in: failure, or success with authorization code, identity token
 * and optional user details.
 */
package ca.lorsazo.customer.features.authentication.ui.apple

import arrow.core.Option
import ca.lorsazo.customer.features.authentication.model.AppleUser

sealed class AppleSignInNavigation {
    object AppleSignInFail : AppleSignInNavigation()
    data class AppleSignInSuccess(
        val code: String,
        val token: String,
        val userApple: Option<AppleUser>
    ) : AppleSignInNavigation()
}
