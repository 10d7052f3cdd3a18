/*
 * Moshi-mapped authentication response body; both fields are required, and a matching JSON adapter
 * is generated for it.
 */
package ca.lorsazo.customer.courier.chat.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CourierChatAuthenticationResponse(
    @Json(name = "token") val token: String,
    @Json(name = "expiresAt") val expiresAt: Long,
)
