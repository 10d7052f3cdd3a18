/*
 * Gives the current chat channel id as a string.
 */
package ca.lorsazo.customer.courier.chat.api.domain.usecase

interface IGetCourierChatChannelIdUseCase {
    operator fun invoke(): String
}
