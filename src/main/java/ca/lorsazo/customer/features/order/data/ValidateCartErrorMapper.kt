/*
 * Classifies cart validation failures. An HTTP error that carries a defined API error counts as an
 * invalid cart, and every other network failure counts as a connectivity problem.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.cart.model.ValidateCartError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError

internal object ValidateCartErrorMapper : (NetworkError) -> ValidateCartError {

    override fun invoke(networkError: NetworkError): ValidateCartError {
        return when {
            networkError is HttpError && networkError.apiError.isDefined() -> {
                ValidateCartError.IsInvalid
            }

            else -> ValidateCartError.ConnectivityProblem
        }
    }
}
