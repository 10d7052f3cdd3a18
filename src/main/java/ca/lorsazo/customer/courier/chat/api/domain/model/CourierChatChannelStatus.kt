/*
 * Immutable status holding two flags and an optional reason that defaults to null.
 */
package ca.lorsazo.customer.courier.chat.api.domain.model

data class CourierChatChannelStatus internal constructor(
    val hasActiveChannel: Boolean,
    val canCreateChannel: Boolean,
    val reason: String? = null
)
