/*
 * Collapses every NetworkError from the gateway's startup request into the single
 * ConnectivityProblem value and discards its details.
 */
package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.other.model.ConnectivityProblem
import ca.lorsazo.customer.network.model.NetworkError

object StartupInfoNetworkErrorMapper: (NetworkError) -> ConnectivityProblem {
    override fun invoke(it: NetworkError): ConnectivityProblem {
        return ConnectivityProblem
    }
}
