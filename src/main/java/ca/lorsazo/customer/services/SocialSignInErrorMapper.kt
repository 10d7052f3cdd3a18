/*
 * Maps a network error from social sign-in to a SignInWithSocialError, reading the API error type
 * only for HTTP 404 responses.
 */
package ca.lorsazo.customer.services

import arrow.core.Try
import arrow.core.getOrElse

import ca.lorsazo.customer.model.ApiErrorType
import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.SignInWithSocialError

internal object SocialSignInErrorMapper : (NetworkError) -> SignInWithSocialError {

    /**
     * The cast inside Try gives None for any non-HTTP error; a non-404 status or an absent
     * apiError also gives None, and every None ends as ConnectivityProblem.
     */
    override fun invoke(error: NetworkError): SignInWithSocialError =
        Try { error as HttpError }
            .toOption()
            .filter(NotFoundErrorPredicate)
            .flatMap { it.apiError }
            .map {
                // Only these two 404 error types get their own results; any other type is treated
                // as a connectivity problem.
                when (it.type) {
                    ApiErrorType.SOCIAL_CUSTOMER_NOT_FOUND ->
                        SignInWithSocialError.CustomerNotFound
                    ApiErrorType.SOCIAL_CUSTOMER_EXISTS_NO_SOCIAL_ID ->
                        SignInWithSocialError.CustomerWithoutSocialId
                    else -> SignInWithSocialError.ConnectivityProblem
                }
            }
            .getOrElse(SocialConnectivityProblemSupplier)

}
