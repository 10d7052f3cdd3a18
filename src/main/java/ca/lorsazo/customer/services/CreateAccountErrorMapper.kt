/*
 * Maps a sign-up network error to a SignUpError. Status 400 becomes MissingData and 409 becomes
 * EmailTaken. Any other code, or an error that is not an HttpError (the cast inside Try fails),
 * becomes ConnectivityProblem.
 */
package ca.lorsazo.customer.services

import arrow.core.Try
import arrow.core.getOrElse

import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.SignUpError

internal object CreateAccountErrorMapper : (NetworkError) -> SignUpError {

    override fun invoke(error: NetworkError): SignUpError {
        return Try { error as HttpError }
            .toOption()
            .map {
                when {
                    it.code == 400 -> SignUpError.MissingData
                    it.code == 409 -> SignUpError.EmailTaken
                    else -> SignUpError.ConnectivityProblem
                }
            }
            .getOrElse { SignUpError.ConnectivityProblem }
    }
}
