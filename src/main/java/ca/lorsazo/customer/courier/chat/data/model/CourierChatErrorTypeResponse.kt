/*
 * Maps server exception names to enum constants; Moshi's built-in enum adapter matches the @Json
 * names, so an unlisted name fails parsing.
 */
package ca.lorsazo.customer.courier.chat.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CourierChatErrorTypeResponse {
    @Json(name = "InvalidOrderStateException")
    INVALID_ORDER_STATE,

    @Json(name = "EntityNotFoundException")
    ENTITY_NOT_FOUND,

    @Json(name = "ChatUserNotFoundException")
    CHAT_USER_NOT_FOUND,

    @Json(name = "UnauthorizedException")
    UNAUTHORIZED,
}
