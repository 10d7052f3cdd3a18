package ca.lorsazo.customer.courier.chat.api.engine

/**
 * The chat user and its access token; two empty strings stand for "not set".
 */
data class CourierChatUserArgs(
    val userId: String,
    val token: String
)
