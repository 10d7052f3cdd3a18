/*
 * Unwraps a decoded confirm-responsibility response: an error status becomes a
 * NetworkError.ServerError holding its status, body and headers, and a success yields its Unit
 * body.
 */
package common.feature.orderTracker.services

import kttp.NetworkError
import kttp.ResponseJson
import kttp.toEither
import types.Either

class ConfirmResponsibilityJsonResultMapper(
  private val json: ResponseJson<Unit>
) : () -> Either<NetworkError, Unit> {
  override fun invoke(): Either<NetworkError, Unit> {
    // Error responses become server errors, successful ones yield their body
    val serverResult: Either<NetworkError, ResponseJson.Success<Unit>> = when (val result = json.toEither()) {
      is Either.Left -> Either.Left(
        NetworkError.ServerError(
          status = result.value.status,
          body = result.value.body,
          headers = result.value.headers
        )
      )
      is Either.Right -> Either.Right(result.value)
    }
    // Only the body of a success is kept, and its status and headers are dropped. For example, an
    // error response with status 500 comes out as Left(ServerError) with status 500.
    return when (serverResult) {
      is Either.Left -> Either.Left(serverResult.value)
      is Either.Right -> Either.Right(serverResult.value.body)
    }
  }
}
