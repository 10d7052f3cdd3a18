/*
 * Decodes a raw cancel-order text response into a ResponseJson<Unit> and passes an earlier
 * NetworkError through unchanged.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import kttp.JsonHttpEncoderDecoder
import kttp.NetworkError
import kttp.ResponseJson
import kttp.ResponseText
import types.BIO
import types.Either

class CancelOrderTextMapper(
  private val decoder: JsonHttpEncoderDecoder
) : (Either<NetworkError, ResponseText>) -> Single<Either<NetworkError, ResponseJson<Unit>>> {
  override fun invoke(
    either: Either<NetworkError, ResponseText>
  ): Single<Either<NetworkError, ResponseJson<Unit>>> {
    // A prior NetworkError, such as a connection failure, is forwarded without any decoding being
    // attempted.
    return when (either) {
      is Either.Left -> singleOf(Either.Left(either.value))
      is Either.Right -> {
        val text = either.value
        // BIO.catch runs the body decoder and captures anything it throws. mapLeft then wraps that
        // throwable in a DecodingError that carries this response's body.
        BIO.catch(CancelOrderBodyDecoder(text, decoder)).mapLeft(
          CancelOrderDecodeErrorMapper(text)
        )
      }
    }
  }
}
