package ca.lorsazo.customer.courier.chat.api.engine

/**
 * Provides access to the chat service.
 */
interface ICourierChatEngine {
    fun initSDK(args: CourierChatInitialArgs, isDebug: Boolean)

    fun connect()
}
