/*
 * Checks a decoded direction paths response and gives back either a network error or the bare JSON
 * body. toEither first splits the response into an error or a success. An error's status, body and
 * headers are copied into a ServerError. A success is then reduced to its body, with its status
 * and headers dropped.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.DirectionPathsJson
import kttp.NetworkError
import kttp.ResponseJson
import kttp.toEither
import types.Either

internal class DirectionPathsResponseConverter(
    private val json: ResponseJson<DirectionPathsJson>
) : () -> Either<NetworkError, DirectionPathsJson> {
    override fun invoke(): Either<NetworkError, DirectionPathsJson> {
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
