package ca.lorsazo.customer.courier.chat.api.engine

/**
 * Callbacks for chat engine progress.
 */
interface ICourierChatDelegate {
    fun onInitialized()
    fun onConnected()
    fun onDisconnect()
    fun onError(message: String?)
    fun onUserInfoUpdated()
}
