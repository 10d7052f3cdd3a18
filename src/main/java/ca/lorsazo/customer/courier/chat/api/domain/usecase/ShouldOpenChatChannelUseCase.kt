/*
 * Declares a suspending lookup that gives, for an order number, either a chat error or that
 * order's chat channel status.
 */
package ca.lorsazo.customer.courier.chat.api.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatChannelStatusTypes
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError

interface ShouldOpenChatChannelUseCase {
    suspend operator fun invoke(orderNumber: Int): Either<CourierChatError, CourierChatChannelStatusTypes>
}
