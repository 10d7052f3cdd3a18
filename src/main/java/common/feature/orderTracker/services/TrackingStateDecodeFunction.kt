/*
 * Builds a typed response from the raw text of a tracking state request. A success status yields a
 * Success whose body is decoded into OrderTrackerDataJson with the decoder's Json instance. Any
 * other status yields an Error that keeps the raw body, status and headers.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.OrderTrackerDataJson
import kttp.JsonHttpEncoderDecoder
import kttp.ResponseJson
import kttp.ResponseText
import kotlinx.serialization.serializer

internal class TrackingStateDecodeFunction(
    private val responseText: ResponseText,
    private val decoder: JsonHttpEncoderDecoder,
): (() -> ResponseJson<OrderTrackerDataJson>) {
    override fun invoke(): ResponseJson<OrderTrackerDataJson> = when {
        responseText.status.isSuccess -> ResponseJson.Success(
            status = responseText.status,
            headers = responseText.headers,
            body = when (OrderTrackerDataJson::class) {
                // The class comparison picks the decoding path; for a JSON data type the else
                // branch runs, and there the non-null assertion throws when the body is missing.
                Unit::class -> Unit as OrderTrackerDataJson
                String::class -> responseText.body as OrderTrackerDataJson
                else -> decoder.json.decodeFromString(
                    serializer<OrderTrackerDataJson>(),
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
