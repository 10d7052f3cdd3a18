package ca.lorsazo.customer.courier.chat.api.domain.usecase

import arrow.core.Option
import kotlinx.coroutines.flow.Flow

interface ICourierChatUnreadMessageUseCase {
    /**
     * The unread message count of the current chat channel; None while chat is off or no channel is known.
     */
    fun getChannelUnreadMessagesCount(isChatEnabled: Boolean): Flow<Option<Int>>
}
