/*
 * Turns the raw text result of an animation request into a decoded JSON response inside a Single.
 * A network error on the left passes through unchanged. A text response is decoded by
 * OrderTrackerAnimationDecodeFunction under BIO.catch, and anything thrown there is mapped by
 * OrderTrackerAnimationDecodingErrorMapper.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import common.feature.orderTracker.json.OrderTrackerAnimationJson
import kttp.JsonHttpEncoderDecoder
import kttp.NetworkError
import kttp.ResponseJson
import kttp.ResponseText
import types.BIO
import types.Either

internal class OrderTrackerAnimationEitherMapper(
    private val decoder: JsonHttpEncoderDecoder,
) : (Either<NetworkError, ResponseText>) -> Single<Either<NetworkError, ResponseJson<OrderTrackerAnimationJson>>> {
    override fun invoke(
        input: Either<NetworkError, ResponseText>
    ): Single<Either<NetworkError, ResponseJson<OrderTrackerAnimationJson>>> =
        when (input) {
            is Either.Left -> singleOf(Either.Left(input.value))
            is Either.Right -> {
                // One response text instance is given to both the decoder and the error mapper, so
                // an error reports the body that failed.
                val responseText = input.value
                // Decoding failures become a DecodingError carrying the raw body
                BIO.catch(
                    OrderTrackerAnimationDecodeFunction(
                        responseText = responseText,
                        decoder = decoder,
                    )
                )
                    .mapLeft(OrderTrackerAnimationDecodingErrorMapper(responseText))
            }
        }
}
