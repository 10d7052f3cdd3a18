/*
 * Reads the chat user's id and token as a nullable value.
 */
package ca.lorsazo.customer.courier.chat.api.domain.usecase

import ca.lorsazo.customer.courier.chat.api.engine.CourierChatUserArgs

interface ICourierChatUserArgumentsUseCase {
    fun getCourierChatUserArgs(): CourierChatUserArgs?
}
