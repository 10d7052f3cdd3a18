/*
 * Collapses every NetworkError into the single ConnectivityProblem value and drops the error's
 * details.
 */
package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.other.model.ConnectivityProblem
import ca.lorsazo.customer.network.model.NetworkError

object GetCustomerConfigConnectivityProblem:(NetworkError) -> ConnectivityProblem {
    override fun invoke(it: NetworkError): ConnectivityProblem {
        return ConnectivityProblem
    }
}
