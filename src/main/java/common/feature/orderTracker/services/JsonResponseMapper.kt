package common.feature.orderTracker.services

import common.feature.orderTracker.json.OrderTrackerDataJson
import kttp.NetworkError
import kttp.ResponseJson
import kttp.toEither
import types.Either

/**
 * Turns a JSON response into its body, or a server error for an error response
 */
internal class JsonResponseMapper(json: ResponseJson<OrderTrackerDataJson>) :
    () -> Either<NetworkError, OrderTrackerDataJson> {

    private val json = json

    override fun invoke(): Either<NetworkError, OrderTrackerDataJson> =
        json.toEither()
            .mapLeft { e ->
                with(e) {
                    // An error response becomes a ServerError that keeps its status, body and
                    // headers. A success response yields only its body.
                    NetworkError.ServerError(status, body, headers)
                }
            }
            .map { it.body }
}
