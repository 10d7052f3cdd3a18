/*
 * Checks a decoded animation response and gives back either a network error or the bare JSON body.
 * toEither first separates an error response from a success. The error's status, body and headers
 * are carried into a ServerError. The success is then unwrapped so that only its body remains and
 * the status and headers are dropped.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.OrderTrackerAnimationJson
import kttp.NetworkError
import kttp.ResponseJson
import kttp.toEither
import types.Either

internal class OrderTrackerAnimationResponseConverter(
    private val json: ResponseJson<OrderTrackerAnimationJson>
) : () -> Either<NetworkError, OrderTrackerAnimationJson> {
    override fun invoke(): Either<NetworkError, OrderTrackerAnimationJson> {
        // An error response becomes a server error
        val checked = when (val either = json.toEither()) {
            is Either.Left -> Either.Left(
                NetworkError.ServerError(
                    either.value.status,
                    either.value.body,
                    either.value.headers,
                )
            )
            is Either.Right -> Either.Right(either.value)
        }
        // A successful response is unwrapped to its body
        return when (checked) {
            is Either.Left -> Either.Left(checked.value)
            is Either.Right -> Either.Right(checked.value.body)
        }
    }
}
