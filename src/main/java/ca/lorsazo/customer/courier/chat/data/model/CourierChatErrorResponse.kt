/*
 * Holds a chat error body: a required error type and an optional human-readable message.
 */
package ca.lorsazo.customer.courier.chat.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CourierChatErrorResponse(
    @Json(name = "error") val error: CourierChatErrorTypeResponse,
    @Json(name = "message") val message: String?
)
