/*
 * Fetches a chat channel's status for an order only after the given user authenticates. It turns
 * an authentication failure into EntityNotFoundError and any thrown exception into a logged
 * GenericError.
 */
package ca.lorsazo.customer.courier.chat.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError
import ca.lorsazo.customer.courier.chat.api.domain.usecase.GetChatChannelStatusUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.IAuthenticateChatUserUseCase
import ca.lorsazo.customer.courier.chat.core.taggedError
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository
import ca.lorsazo.customer.logging.logs.Timber

class GetChatChannelStatus(
    private val authenticateChatUserUseCase: IAuthenticateChatUserUseCase,
    private val repository: ICourierChatRepository
) : GetChatChannelStatusUseCase {
    /**
     * The try wraps both the authentication call and the repository call, so an exception from
     * either is caught. On success the repository's Either is returned unchanged.
     */
    override suspend fun invoke(userId: String, orderNumber: Int) = try {
        // Any authentication failure is reported as a missing entity
        authenticateChatUserUseCase(userId).fold({ Either.Left(CourierChatError.EntityNotFoundError) }) {
            repository.getChatChannelStatus(orderNumber)
        }
    } catch (e: Exception) {
        Timber.e(taggedError("${e}"))
        Either.Left(CourierChatError.GenericError(e))
    }
}
