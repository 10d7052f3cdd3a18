/*
 * Decodes tracking response text into a JSON response as a Single and passes earlier network
 * errors through unchanged. Decoding runs under BIO.catch, and its failures are turned into errors
 * by TrackingStateDecodingErrorMapper using the raw response text.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import common.feature.orderTracker.json.OrderTrackerDataJson
import kttp.JsonHttpEncoderDecoder
import kttp.NetworkError
import kttp.ResponseJson
import kttp.ResponseText
import types.BIO
import types.Either

/**
 * Decodes a tracking state response text, passing earlier errors through
 */
internal class TrackingStateMapper(decoder: JsonHttpEncoderDecoder) :
    (Either<NetworkError, ResponseText>) -> Single<Either<NetworkError, ResponseJson<OrderTrackerDataJson>>> {

    /**
     * The same decoder is handed to every decode function this mapper creates.
     */
    private val decoder = decoder

    override fun invoke(
        either: Either<NetworkError, ResponseText>
    ): Single<Either<NetworkError, ResponseJson<OrderTrackerDataJson>>> = when (either) {
        is Either.Left -> {
            singleOf(Either.Left(either.value))
        }
        is Either.Right -> BIO.`catch`(TrackingStateDecodeFunction(either.value, decoder)).mapLeft(
            TrackingStateDecodingErrorMapper(either.value)
        )
    }
}
