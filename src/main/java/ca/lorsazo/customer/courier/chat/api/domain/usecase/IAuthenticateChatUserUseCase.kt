package ca.lorsazo.customer.courier.chat.api.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatAuthorization
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError

/**
 * Signs the chat user in; the user id, when known, is kept with the token for the chat SDK.
 */
interface IAuthenticateChatUserUseCase {
    suspend operator fun invoke(userId: String? = null): Either<CourierChatError, CourierChatAuthorization>
}
