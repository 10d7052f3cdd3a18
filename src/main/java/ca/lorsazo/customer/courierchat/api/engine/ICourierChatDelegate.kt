/*
 * Callbacks for chat initialization, connection, user info updates and errors.
 */
package ca.lorsazo.customer.courierchat.api.engine

interface ICourierChatDelegate {
    fun onInitialized()
    fun onConnected()
    fun onUserInfoUpdated()
    fun onError(message: String)
}
