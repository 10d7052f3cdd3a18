package ca.lorsazo.customer.courier.chat.api.engine

/**
 * What the chat SDK is initialised with: the app id and the delegate told of its progress.
 */
data class CourierChatInitialArgs(
    val appId: String,
    val delegate: ICourierChatDelegate
)
