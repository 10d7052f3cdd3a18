/*
 * Asks the repository to create the chat channel for an order and returns the resulting channel
 * status. Any thrown exception is logged and returned as a GenericError instead of propagating.
 */
package ca.lorsazo.customer.courier.chat.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatChannelStatusTypes
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ShouldOpenChatChannelUseCase
import ca.lorsazo.customer.courier.chat.core.taggedError
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository
import ca.lorsazo.customer.logging.logs.Timber

class ShouldOpenChatChannel(
    private val repository: ICourierChatRepository
) : ShouldOpenChatChannelUseCase {
    override suspend fun invoke(orderNumber: Int): Either<CourierChatError, CourierChatChannelStatusTypes> =
        try {
            // No user authentication runs before creation, unlike GetChatChannelStatus.
            repository.createChatChannel(orderNumber)
        } catch (e: Exception) {
            Timber.e(taggedError("${e}"))
            Either.Left(CourierChatError.GenericError(e))
        }
}
