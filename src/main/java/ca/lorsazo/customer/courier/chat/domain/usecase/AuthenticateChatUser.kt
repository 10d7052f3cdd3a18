package ca.lorsazo.customer.courier.chat.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatAuthorization
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError
import ca.lorsazo.customer.courier.chat.api.domain.usecase.IAuthenticateChatUserUseCase
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatUserArgs
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository

/**
 * Gets a chat token for the signed-in customer; a customer with no chat user yet gets one created first. The token
 * is kept with the user id (the given one, else the one already kept) for the chat SDK's connect.
 */
class AuthenticateChatUser(
    private val repository: ICourierChatRepository
) : IAuthenticateChatUserUseCase {
    override suspend fun invoke(userId: String?): Either<CourierChatError, CourierChatAuthorization> {
        var result = repository.authenticateUser()
        if (result is Either.Left && result.a == CourierChatError.ChatUserNotFoundError) {
            when (val created = repository.createUser()) {
                is Either.Left -> return created
                is Either.Right -> result = repository.authenticateUser()
            }
        }
        if (result is Either.Right) {
            val chatUserId = userId ?: repository.getCourierChatUserArguments().userId
            if (chatUserId.isNotEmpty()) {
                repository.setCourierChatUserArguments(CourierChatUserArgs(chatUserId, result.b.token))
            }
        }
        return result
    }
}
