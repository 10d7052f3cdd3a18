/*
 * Holds the two required strings, error and message, of a messages tile action error body.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesTileActionErrorResponse(
    @Json(name = "error") val error: String,
    @Json(name = "message") val message: String,
)
