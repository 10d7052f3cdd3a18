/*
 * Wraps a throwable raised while decoding a confirm-responsibility response in a DecodingError
 * that keeps the raw response body.
 */
package common.feature.orderTracker.services

import kttp.NetworkError
import kttp.ResponseText

class ConfirmResponsibilityDecodeErrorMapper(
  private val responseText: ResponseText
) : (Throwable) -> NetworkError.DecodingError {
  override fun invoke(throwable: Throwable) =
    NetworkError.DecodingError(responseBody = responseText.body, error = throwable)
}
