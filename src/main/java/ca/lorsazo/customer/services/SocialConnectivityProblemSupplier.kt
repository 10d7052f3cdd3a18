/*
 * Supplies SignInWithSocialError.ConnectivityProblem on demand; SocialSignInErrorMapper uses it as
 * its getOrElse fallback.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.SignInWithSocialError

internal object SocialConnectivityProblemSupplier : () -> SignInWithSocialError.ConnectivityProblem {

    override fun invoke() = SignInWithSocialError.ConnectivityProblem

}
