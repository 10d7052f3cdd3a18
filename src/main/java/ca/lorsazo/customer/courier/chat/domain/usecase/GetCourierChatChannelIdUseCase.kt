/*
 * Returns the repository's courier chat channel id through the use-case interface unchanged; it
 * has no try/catch, so exceptions propagate to the caller.
 */
package ca.lorsazo.customer.courier.chat.domain.usecase

import ca.lorsazo.customer.courier.chat.api.domain.usecase.IGetCourierChatChannelIdUseCase
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository

class GetCourierChatChannelIdUseCase(
    val repository: ICourierChatRepository
) : IGetCourierChatChannelIdUseCase {
    override fun invoke() = repository.getCourierChatChannelId()
}
