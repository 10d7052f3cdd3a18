package ca.lorsazo.customer.courier.chat.domain.usecase

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatUnreadMessageUseCase
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the unread count of the order's chat channel (the one the repository knows) now and on each change of the
 * channel; None while chat is off, no channel is known or the channel can't be had.
 */
class CourierChatUnreadMessageUseCase(
    private val repository: ICourierChatRepository
) : ICourierChatUnreadMessageUseCase {
    override fun getChannelUnreadMessagesCount(isChatEnabled: Boolean): Flow<Option<Int>> {
        val channelId = repository.getCourierChatChannelId()
        if (!isChatEnabled || channelId.isEmpty()) return flowOf(None)
        return callbackFlow {
            var channel: GroupChannel? = null
            val onChange = Runnable { channel?.let { trySend(Some(it.unreadMessageCount)) } }
            GroupChannel.getChannel(channelId) { groupChannel, e ->
                if (groupChannel == null || e != null) {
                    trySend(None)
                } else {
                    channel = groupChannel
                    groupChannel.addChangeListener(onChange)
                    trySend(Some(groupChannel.unreadMessageCount))
                }
            }
            awaitClose { channel?.removeChangeListener(onChange) }
        }
    }
}
