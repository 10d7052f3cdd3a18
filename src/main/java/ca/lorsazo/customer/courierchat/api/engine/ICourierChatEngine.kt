package ca.lorsazo.customer.courierchat.api.engine

/**
 * Provides access to the chat service
 */
interface ICourierChatEngine {
    fun initSDK(args: CourierChatArgs)

    /**
     * Changes the user's nickname. The delegate is optional and defaults to null.
     */
    fun updateUserInfo(nickname: String, delegate: ICourierChatDelegate? = null)
}
