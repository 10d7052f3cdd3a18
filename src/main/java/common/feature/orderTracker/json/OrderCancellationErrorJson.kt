/*
 * Converts cancellation error names between JSON and the model enum, matching constants by their
 * names.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.OrderCancellationError

import kotlinx.serialization.Serializable

import types.Either
import types.getOrElse

@Serializable
enum class OrderCancellationErrorJson {
    BAD_REQUEST,
    CONNECTION_ERROR,
    SERVER_ERROR;

    fun toModel(): OrderCancellationError {
        // The match is by name, so if OrderCancellationError has no constant with this name,
        // valueOf throws.
        return OrderCancellationError.valueOf(name)
    }

    companion object {

        // Unknown names fall back to CONNECTION_ERROR
        fun from(string: String): OrderCancellationErrorJson {
            // The match is case-sensitive, so "bad_request" throws, is caught as Left, and gives
            // CONNECTION_ERROR.
            val either: Either<Throwable, OrderCancellationErrorJson> = try {
                Either.Right(valueOf(string))
            } catch (e: Throwable) {
                Either.Left(e)
            }
            return either.getOrElse(CONNECTION_ERROR)
        }
    }
}
