/*
 * Declares the chat repository contract. It has synchronous getters and setters for the kept chat
 * state, a cache reset, and suspending server calls. Each server call returns Either, with a
 * CourierChatError on the left.
 */
package ca.lorsazo.customer.courier.chat.domain.repository

import arrow.core.Either
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatAuthorization
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatChannelStatusTypes
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatInitialArgs
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatUserArgs

/**
 * Chat state kept for the app (initial and user arguments, theme, channel id, courier name) and the chat server calls.
 */
interface ICourierChatRepository {
    fun getIsChatThemeDarkMode(): Boolean
    fun getCourierChatInitialArguments(): CourierChatInitialArgs?
    fun getCourierChatUserArguments(): CourierChatUserArgs
    fun getCourierChatChannelId(): String
    fun getCourierName(): String
    fun setIsChatThemeDarkMode(isDarkMode: Boolean)
    fun setCourierChatInitialArguments(args: CourierChatInitialArgs)
    fun setCourierChatUserArguments(args: CourierChatUserArgs)
    fun setCourierName(courierName: String)
    fun invalidateCache()
    /**
     * Takes no user id. AuthenticateChatUser calls createUser and then retries this call when it
     * fails with ChatUserNotFoundError.
     */
    suspend fun authenticateUser(): Either<CourierChatError, CourierChatAuthorization>
    /**
     * Returns Unit on success. AuthenticateChatUser stops and returns this Left when creation
     * fails.
     */
    suspend fun createUser(): Either<CourierChatError, Unit>
    suspend fun getChatChannelStatus(orderNumber: Int): Either<CourierChatError, CourierChatChannelStatusTypes>
    /**
     * Takes an order number and returns the same status type as getChatChannelStatus.
     */
    suspend fun createChatChannel(orderNumber: Int): Either<CourierChatError, CourierChatChannelStatusTypes>
}
