/*
 * Reads and stores the chat SDK's initial arguments; the reader's result is nullable.
 */
package ca.lorsazo.customer.courier.chat.api.domain.usecase

import ca.lorsazo.customer.courier.chat.api.engine.CourierChatInitialArgs

interface ICourierChatInitialArgumentsUseCase {
    fun getCourierChatInitialArgs(): CourierChatInitialArgs?

    fun setCourierChatInitialArgs(args: CourierChatInitialArgs)
}
