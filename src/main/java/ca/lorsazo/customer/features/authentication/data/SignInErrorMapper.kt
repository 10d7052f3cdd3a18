/*
 * Translates a NetworkError from a credentials sign-in into that flow's error. Only an HttpError
 * with status 401 means invalid credentials; other codes such as 500, and non-HTTP errors, become
 * ConnectivityProblem.
 */
package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.authentication.model.SignInWithCredentialsError
import ca.lorsazo.customer.features.authentication.model.SignInWithCredentialsError.ConnectivityProblem
import ca.lorsazo.customer.features.authentication.model.SignInWithCredentialsError.InvalidCredentials
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError

object SignInErrorMapper : (NetworkError) -> SignInWithCredentialsError {

    override fun invoke(error: NetworkError): SignInWithCredentialsError {
        return if (error is HttpError && error.code == 401) {
            InvalidCredentials
        } else {
            ConnectivityProblem
        }
    }
}
