/*
 * Reduces any NetworkError from the cancel-order call to one of three OrderCancellationError
 * values.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.model.OrderCancellationError
import kttp.NetworkError

internal object CancelOrderErrorMapper : (NetworkError) -> OrderCancellationError {
  /**
   * The when has no else branch, so adding a NetworkError subtype stops this from compiling until
   * the new subtype is mapped.
   */
  override fun invoke(networkError: NetworkError) =
    when (networkError) {
      is NetworkError.DecodingError, is NetworkError.ConnectionError ->
        OrderCancellationError.CONNECTION_ERROR
      is NetworkError.ServerError -> when (networkError.status.code) {
        400 -> OrderCancellationError.BAD_REQUEST
        in 500 until 600 -> OrderCancellationError.SERVER_ERROR
        else -> OrderCancellationError.CONNECTION_ERROR
      }
    }
}
