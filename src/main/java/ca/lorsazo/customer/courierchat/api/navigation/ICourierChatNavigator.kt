package ca.lorsazo.customer.courierchat.api.navigation

import android.content.Context

/**
 * Opens a chat for the channel given by channelURL, using the caller's Context.
 */
interface ICourierChatNavigator {
    fun startChatFromURL(context: Context, channelURL: String)
}
