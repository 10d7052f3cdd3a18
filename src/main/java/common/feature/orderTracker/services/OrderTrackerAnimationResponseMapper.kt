/*
 * The step after decoding for animations. An existing network error is returned immediately
 * through singleOf. A decoded response is handed to OrderTrackerAnimationResponseConverter through
 * attemptSingle, and that result is wrapped by BIO.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import common.feature.orderTracker.json.OrderTrackerAnimationJson
import extensions.attemptSingle
import kttp.NetworkError
import kttp.ResponseJson
import types.BIO
import types.Either

internal class OrderTrackerAnimationResponseMapper :
    (Either<NetworkError, ResponseJson<OrderTrackerAnimationJson>>) -> Single<Either<NetworkError, OrderTrackerAnimationJson>> {

    override fun invoke(
        json: Either<NetworkError, ResponseJson<OrderTrackerAnimationJson>>
    ): Single<Either<NetworkError, OrderTrackerAnimationJson>> =
        when (json) {
            is Either.Left -> singleOf(Either.Left(json.value))
            is Either.Right -> BIO(attemptSingle(OrderTrackerAnimationResponseConverter(json.value)))
        }
}
