/*
 * Moshi-mapped channel status response; the two booleans are required, while reason and channelId
 * become null when the JSON omits them.
 */
package ca.lorsazo.customer.courier.chat.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CourierChatChannelStatusResponse(
    @Json(name = "hasActiveChannel") val hasActiveChannel: Boolean,
    @Json(name = "canCreateChannel") val canCreateChannel: Boolean,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "channelId") val channelId: String? = null,
)
