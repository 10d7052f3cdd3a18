/*
 * Extracts the tracking body from a decoded response as a Single. Earlier network errors pass
 * straight through, and a decoded response has its body taken by JsonResponseMapper inside
 * attemptSingle.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import common.feature.orderTracker.json.OrderTrackerDataJson
import kttp.NetworkError
import kttp.ResponseJson
import extensions.attemptSingle
import types.BIO
import types.Either

/**
 * Maps a JSON response to its body, passing earlier errors through
 */
internal class ParseJsonMapper :
    (Either<NetworkError, ResponseJson<OrderTrackerDataJson>>) -> Single<Either<NetworkError, OrderTrackerDataJson>> {

    override fun invoke(
        either: Either<NetworkError, ResponseJson<OrderTrackerDataJson>>
    ): Single<Either<NetworkError, OrderTrackerDataJson>> {
        return when (either) {
            is Either.Left -> {
                // Rewraps the error so the right-hand type becomes the body type that the output
                // expects.
                singleOf(Either.Left(either.value))
            }
            is Either.Right -> BIO(attemptSingle(JsonResponseMapper(either.value)))
        }
    }
}
