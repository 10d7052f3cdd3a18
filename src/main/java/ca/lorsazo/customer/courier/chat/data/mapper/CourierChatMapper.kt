/*
 * Turns courier-chat network responses into domain models: a channel status response becomes one
 * of three status types, and an authentication response becomes an authorization carrying its
 * token and expiry.
 */
package ca.lorsazo.customer.courier.chat.data.mapper

import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatAuthorization
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatChannelStatusTypes
import ca.lorsazo.customer.courier.chat.data.model.CourierChatAuthenticationResponse
import ca.lorsazo.customer.courier.chat.data.model.CourierChatChannelStatusResponse

internal fun CourierChatChannelStatusResponse.toModel(): CourierChatChannelStatusTypes {
    // A reported active channel with a null or empty id falls through to the create check, e.g.
    // hasActiveChannel=true, channelId=null, canCreateChannel=false yields Unavailable.
    return if (hasActiveChannel && !channelId.isNullOrEmpty()) {
        CourierChatChannelStatusTypes.AvailableChannelAlreadyExists(channelId, reason)
    } else {
        if (canCreateChannel) {
            CourierChatChannelStatusTypes.AvailableCanCreateChannel(reason)
        } else {
            CourierChatChannelStatusTypes.Unavailable(reason)
        }
    }
}

internal fun CourierChatAuthenticationResponse.toModel(): CourierChatAuthorization {
    return CourierChatAuthorization(token = token, expiry = expiresAt)
}
