/*
 * Passes the chat SDK's initial arguments straight to and from the repository and keeps no copy of
 * its own. Each read therefore reflects the latest stored value.
 */
package ca.lorsazo.customer.courier.chat.domain.usecase

import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatInitialArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatInitialArgs
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository

class CourierChatInitialArgumentsUseCase(
    private val repository: ICourierChatRepository
) : ICourierChatInitialArgumentsUseCase {
    override fun getCourierChatInitialArgs(): CourierChatInitialArgs? = repository.getCourierChatInitialArguments()

    override fun setCourierChatInitialArgs(args: CourierChatInitialArgs) = repository.setCourierChatInitialArguments(args)
}
