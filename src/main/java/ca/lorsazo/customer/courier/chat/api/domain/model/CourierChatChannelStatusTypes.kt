/*
 * Closed set of channel outcomes, each with an optional reason. Internal constructors mean only
 * this module can create instances, while other code can still read them and match on them.
 */
package ca.lorsazo.customer.courier.chat.api.domain.model

sealed class CourierChatChannelStatusTypes {

    data class AvailableCanCreateChannel internal constructor(
        val statusReason: String?
    ) : CourierChatChannelStatusTypes()

    /**
     * This is the only case that needs a non-null channel id as well as the reason.
     */
    data class AvailableChannelAlreadyExists internal constructor(
        val channelId: String,
        val statusReason: String?
    ) : CourierChatChannelStatusTypes()

    data class Unavailable internal constructor(
        val statusReason: String?
    ) : CourierChatChannelStatusTypes()
}
