package ca.lorsazo.customer.features.permissions.notifications.data

import android.content.Context
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

/**
 * Builds the notification for a courier chat message (a push whose data holds a "sendbird" payload): the text is
 * the data's "message", the title the payload's push title or else its sender's name. It opens the courier chat
 * and is shown like the default notification.
 */
class CourierChatNotificationBuilderImpl : NotificationBuilder {

    private val defaultBuilder = NotificationBuilderImpl()

    override fun fetchNotificationInfo(remoteMessage: RemoteMessage): Option<NotificationInfo> {
        val data = remoteMessage.data
        val payload = runCatching { JSONObject(data[SENDBIRD_KEY].orEmpty()) }.getOrNull() ?: return None
        val body = (data[MESSAGE_KEY] ?: payload.optString(MESSAGE_KEY)).takeUnless { it.isNullOrEmpty() } ?: return None
        val title = payload.optString(PUSH_TITLE_KEY).ifEmpty { payload.optJSONObject(SENDER_KEY)?.optString(NAME_KEY).orEmpty() }
        return NotificationInfo(
            action = OpenAction.COURIER_CHAT,
            title = title,
            body = body,
            type = None,
            backgroundUrl = None,
            extra = data[NotificationBuilderImpl.EXTRA_KEY].toOption()
        ).toOption()
    }

    override fun showNotification(context: Context, info: NotificationInfo) {
        defaultBuilder.showNotification(context, info)
    }

    companion object {
        const val SENDBIRD_KEY = "sendbird"
        const val MESSAGE_KEY = "message"
        const val PUSH_TITLE_KEY = "push_title"
        const val SENDER_KEY = "sender"
        const val NAME_KEY = "name"
    }
}
