/*
 * Turns the raw text result of a direction paths request into a decoded JSON response inside a
 * Single. A network error already on the left is passed straight on. A text response goes to
 * DirectionPathsDecodeFunction under BIO.catch, and anything thrown there is mapped by
 * DirectionPathsDecodingErrorMapper.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import common.feature.orderTracker.json.DirectionPathsJson
import kttp.JsonHttpEncoderDecoder
import kttp.NetworkError
import kttp.ResponseJson
import kttp.ResponseText
import types.BIO
import types.Either

internal class DirectionPathsEitherMapper(
    private val decoder: JsonHttpEncoderDecoder,
) : (Either<NetworkError, ResponseText>) -> Single<Either<NetworkError, ResponseJson<DirectionPathsJson>>> {
    override fun invoke(
        input: Either<NetworkError, ResponseText>
    ): Single<Either<NetworkError, ResponseJson<DirectionPathsJson>>> =
        when (input) {
            is Either.Left -> singleOf(Either.Left(input.value))
            is Either.Right -> {
                // The same response text feeds both the decoder and the error mapper, so a failure
                // keeps the body that failed to decode.
                val responseText = input.value
                // Decoding failures become a DecodingError carrying the raw body
                BIO.catch(
                    DirectionPathsDecodeFunction(
                        responseText = responseText,
                        decoder = decoder,
                    )
                )
                    .mapLeft(DirectionPathsDecodingErrorMapper(responseText))
            }
        }
}
