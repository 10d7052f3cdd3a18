/*
 * Maps every NetworkError, whatever its kind, to the one ConnectivityProblem value.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.NetworkError

internal object CustomerConfigErrorMapper : Function1<NetworkError, ConnectivityProblem> {
    override fun invoke(it: NetworkError) = ConnectivityProblem
}
