/*
 * The step after decoding for direction paths. A network error on the left is returned at once as
 * a ready Single. A decoded response is run through DirectionPathsResponseConverter by
 * attemptSingle, and that result is wrapped by BIO.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import common.feature.orderTracker.json.DirectionPathsJson
import extensions.attemptSingle
import kttp.NetworkError
import kttp.ResponseJson
import types.BIO
import types.Either

internal class DirectionPathsResponseMapper :
    (Either<NetworkError, ResponseJson<DirectionPathsJson>>) -> Single<Either<NetworkError, DirectionPathsJson>> {

    override fun invoke(
        json: Either<NetworkError, ResponseJson<DirectionPathsJson>>
    ): Single<Either<NetworkError, DirectionPathsJson>> =
        when (json) {
            is Either.Left -> singleOf(Either.Left(json.value))
            is Either.Right -> BIO(attemptSingle(DirectionPathsResponseConverter(json.value)))
        }
}
