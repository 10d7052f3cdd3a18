/*
 * Exposes the repository's chat user arguments through the use case interface. The repository's
 * non-null value is widened here to the interface's nullable type.
 */
package ca.lorsazo.customer.courier.chat.domain.usecase

import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatUserArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatUserArgs
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository

class CourierChatUserArgumentsUseCase(
    private val repository: ICourierChatRepository
) : ICourierChatUserArgumentsUseCase {
    override fun getCourierChatUserArgs(): CourierChatUserArgs? = repository.getCourierChatUserArguments()
}
