/*
 * Collapses every NetworkError from the config request made without a customer id into the single
 * ConnectivityProblem value.
 */
package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.other.model.ConnectivityProblem
import ca.lorsazo.customer.network.model.NetworkError

object StartupNoIdNetworkErrorMapper: (NetworkError) -> ConnectivityProblem {
    override fun invoke(it: NetworkError): ConnectivityProblem {
        return ConnectivityProblem
    }
}
