package ca.lorsazo.customer.courierchat.navigation

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import ca.lorsazo.customer.courierchat.api.navigation.ICourierChatNavigator

import com.sendbird.uikit.activities.ChannelListActivity

/**
 * The Navigator is used to navigate to CourierChat.
 */
class CourierChatNavigator : ICourierChatNavigator {
    /**
     * Navigates to a chat, using the channel url as the argument to the Intent.
     *
     * @param context    The activity context to be used to start the CourierChat Activity
     * @param channelURL path that identifies the ChatChannel that should be opened
     */
    override fun startChatFromURL(
        context: Context,
        channelURL: String
    ) {
        // Starts ChannelListActivity with the channel URL under the KEY_CHANNEL_URL extra, and
        // readers must use that exact key. No new-task flag is set, so context should be an
        // Activity.
        ContextCompat.startActivity(
            context,
            Intent(context, ChannelListActivity::class.java).also { intent ->
                intent.putExtra(
                    "KEY_CHANNEL_URL", channelURL
                )
            },
            null
        )
    }
}
