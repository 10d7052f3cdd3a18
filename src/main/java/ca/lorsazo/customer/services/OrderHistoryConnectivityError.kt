/*
 * Maps every NetworkError, whatever its kind, to the single OrderHistoryError.ConnectivityProblem;
 * the error argument is never read.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderHistoryError

internal object OrderHistoryConnectivityError : (NetworkError) -> OrderHistoryError.ConnectivityProblem {
    override fun invoke(error: NetworkError): OrderHistoryError.ConnectivityProblem = OrderHistoryError.ConnectivityProblem
}
