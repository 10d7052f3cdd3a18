/*
 * Builds a typed response from the raw text of an animation request. A success status yields a
 * Success whose body is decoded with the decoder's Json instance. Any other status yields an Error
 * that keeps the raw body, status and headers.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.OrderTrackerAnimationJson
import kttp.JsonHttpEncoderDecoder
import kttp.ResponseJson
import kttp.ResponseText
import kotlinx.serialization.serializer

internal class OrderTrackerAnimationDecodeFunction(
    private val responseText: ResponseText,
    private val decoder: JsonHttpEncoderDecoder,
): (() -> ResponseJson<OrderTrackerAnimationJson>) {
    override fun invoke(): ResponseJson<OrderTrackerAnimationJson> = when {
        responseText.status.isSuccess -> ResponseJson.Success(
            status = responseText.status,
            headers = responseText.headers,
            body = when (OrderTrackerAnimationJson::class) {
                // The branch is picked by the class object of OrderTrackerAnimationJson, so unless
                // that type is Unit or String, the else branch decodes the body. There the
                // non-null assertion throws on a missing body, just as a malformed body does.
                Unit::class -> Unit as OrderTrackerAnimationJson
                String::class -> responseText.body as OrderTrackerAnimationJson
                else -> decoder.json.decodeFromString(
                    serializer<OrderTrackerAnimationJson>(),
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
