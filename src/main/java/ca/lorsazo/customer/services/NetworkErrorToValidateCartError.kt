/*
 * Maps a network failure to a cart validation error. Only an HTTP error that carries API error
 * content counts as an invalid cart, and every other failure is reported as a connectivity
 * problem.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.ValidateCartError

internal object NetworkErrorToValidateCartError: (NetworkError) -> ValidateCartError {
    override fun invoke(networkError: NetworkError): ValidateCartError =
        when (networkError) {
            is HttpError ->
                if (networkError.apiError.isEmpty()) {
                    ValidateCartError.ConnectivityProblem
                } else {
                    ValidateCartError.IsInvalid
                }
            else -> ValidateCartError.ConnectivityProblem
        }
}
