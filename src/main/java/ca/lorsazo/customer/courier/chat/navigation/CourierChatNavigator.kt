/*
 * Opens the chat channel screen for a channel URL, first asking the injected engine to connect;
 * connectBeforeChat can also be called alone.
 */
package ca.lorsazo.customer.courier.chat.navigation

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import ca.lorsazo.customer.courier.chat.api.engine.ICourierChatEngine
import ca.lorsazo.customer.courier.chat.api.navigation.ICourierChatNavigator

import com.sendbird.uikit.activities.ChannelActivity

class CourierChatNavigator(private val courierChatEngine: ICourierChatEngine) : ICourierChatNavigator {

    override fun connectBeforeChat() {
        courierChatEngine.connect()
    }

    override fun startChatFromURL(context: Context, channelURL: String) {
        connectBeforeChat()
        val intent = ChannelActivity.newIntent(context, channelURL)
        // NEW_TASK lets the activity start from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // An existing ChannelActivity in the task is brought forward instead of a new one being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        ContextCompat.startActivity(context, intent, null)
    }
}
