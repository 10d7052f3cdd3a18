/*
 * Like the other error mappers here, it turns every NetworkError, whatever its kind, into the
 * single ConnectivityProblem value.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.NetworkError

internal object StartupInfoFallbackErrorMapper : Function1<NetworkError, ConnectivityProblem> {
    override fun invoke(it: NetworkError) = ConnectivityProblem
}
