/*
 * Turns a text HTTP response into a typed one: a 2xx status decodes the body with the decoder's
 * Json into DirectionPathsJson, and any other status keeps the raw body in an Error.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.DirectionPathsJson
import kttp.JsonHttpEncoderDecoder
import kttp.ResponseJson
import kttp.ResponseText
import kotlinx.serialization.serializer

internal class DirectionPathsDecodeFunction(
    private val responseText: ResponseText,
    private val decoder: JsonHttpEncoderDecoder,
): (() -> ResponseJson<DirectionPathsJson>) {
    /**
     * A body that fails to decode throws out of invoke instead of giving an Error;
     * DirectionPathsDecodingErrorMapper turns such a throwable into a DecodingError.
     */
    override fun invoke(): ResponseJson<DirectionPathsJson> = when {
        // isSuccess covers 200..299, so 204 takes this branch and 404 falls to Error.
        responseText.status.isSuccess -> ResponseJson.Success(
            status = responseText.status,
            headers = responseText.headers,
            body = when (DirectionPathsJson::class) {
                Unit::class -> Unit as DirectionPathsJson
                String::class -> responseText.body as DirectionPathsJson
                else -> decoder.json.decodeFromString(
                    serializer<DirectionPathsJson>(),
                    responseText.body!!,
                )
            },
        )
        else -> ResponseJson.Error(
            status = responseText.status,
            body = responseText.body,
            headers = responseText.headers,
        )
    }
}
