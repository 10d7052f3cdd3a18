/*
 * Immutable pair of a token string and a Long expiry value.
 */
package ca.lorsazo.customer.courier.chat.api.domain.model

data class CourierChatAuthorization internal constructor(
    val token: String,
    val expiry: Long
)
