/*
 * Wraps a throwable from decoding in a DecodingError that keeps the response's raw body beside it.
 */
package common.feature.orderTracker.services

import kttp.NetworkError
import kttp.ResponseText

internal class DirectionPathsDecodingErrorMapper(
    private val responseText: ResponseText,
) : (Throwable) -> NetworkError.DecodingError {
    override fun invoke(throwable: Throwable): NetworkError.DecodingError = NetworkError.DecodingError(
        responseText.body,
        throwable,
    )
}
