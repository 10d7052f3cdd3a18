/*
 * Turns a decoded confirm-responsibility response, or an earlier NetworkError, into a Single of
 * Unit or NetworkError.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import extensions.attemptSingle
import kttp.NetworkError
import kttp.ResponseJson
import types.BIO
import types.Either

class ConfirmResponsibilityJsonMapper :
  (Either<NetworkError, ResponseJson<Unit>>) -> Single<Either<NetworkError, Unit>> {
  override fun invoke(
    either: Either<NetworkError, ResponseJson<Unit>>
  ): Single<Either<NetworkError, Unit>> {
    // A Left is emitted again in an already-completed Single, so
    // ConfirmResponsibilityJsonResultMapper runs only for responses that were decoded.
    return when (either) {
      is Either.Left -> singleOf(Either.Left(either.value))
      is Either.Right -> {
        val json = either.value
        // attemptSingle and BIO turn the mapper's Either result into the Single returned here.
        BIO(attemptSingle(ConfirmResponsibilityJsonResultMapper(json)))
      }
    }
  }
}
