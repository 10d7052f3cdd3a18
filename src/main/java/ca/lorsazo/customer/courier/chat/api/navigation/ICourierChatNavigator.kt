package ca.lorsazo.customer.courier.chat.api.navigation

import android.content.Context

interface ICourierChatNavigator {
    fun connectBeforeChat()

    /**
     * Opens the chat for the channel given by its URL, using the given context.
     */
    fun startChatFromURL(context: Context, channelURL: String)
}
