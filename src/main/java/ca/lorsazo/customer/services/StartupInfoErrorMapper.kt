/*
 * Maps every NetworkError to the one ConnectivityProblem value, so callers cannot tell error kinds
 * apart.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.NetworkError

internal object StartupInfoErrorMapper : Function1<NetworkError, ConnectivityProblem> {
    override fun invoke(it: NetworkError) = ConnectivityProblem
}
