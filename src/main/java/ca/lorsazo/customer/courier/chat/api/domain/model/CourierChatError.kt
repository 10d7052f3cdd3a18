/*
 * Closed set of chat failure kinds, so a when expression over it can cover every case without an
 * else branch.
 */
package ca.lorsazo.customer.courier.chat.api.domain.model

sealed class CourierChatError {

    object ChatUserNotFoundError : CourierChatError()

    object EntityNotFoundError : CourierChatError()

    /**
     * The cause defaults to null, so this error can be built without one.
     */
    data class GenericError(val error: Exception? = null) : CourierChatError()

    object InvalidOrderStateError : CourierChatError()

    /**
     * Unlike GenericError, the cause here is any Throwable and has no default.
     */
    data class ServerError(val error: Throwable?) : CourierChatError()

    object UnauthorizedError : CourierChatError()
}
