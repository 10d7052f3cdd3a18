/*
 * Reduces a network error from credential sign-in to a SignInWithCredentialsError.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.SignInWithCredentialsError

internal object SignInErrorMapper : (NetworkError) -> SignInWithCredentialsError {

    override fun invoke(error: NetworkError): SignInWithCredentialsError = when (error) {
        is HttpError -> {
            // Only status 401 means invalid credentials; any other status, such as 500, and any
            // non-HTTP error count as connectivity problems.
            if (error.code == 401) SignInWithCredentialsError.InvalidCredentials else SignInWithCredentialsError.ConnectivityProblem
        }
        else -> SignInWithCredentialsError.ConnectivityProblem
    }

}
