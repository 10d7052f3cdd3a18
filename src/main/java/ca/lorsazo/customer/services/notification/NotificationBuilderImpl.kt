/*
 * Parses push message data into NotificationInfo and shows it as a high-priority notification that
 * opens the app's launch activity. The data map keys are the companion constants, and the same
 * keys are used for the extras placed on the launch intent. Both show methods build the launch
 * intent and post the notification in the same way. Each action has its own request code,
 * notification tag and id.
 */
package ca.lorsazo.customer.services.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import ca.lorsazo.customer.extras.extensions.ifPresent
import com.google.firebase.messaging.RemoteMessage
import com.lorretor.lorsazo_android.R

class NotificationBuilderImpl : NotificationBuilder {
    companion object {
        /**
         * These keys are read from the remote message data and written back as launch intent
         * extras.
         */
        const val ACTION_KEY = "action"
        const val BACKGROUND_KEY = "backgroundUrl"
        const val TITLE_KEY = "title"
        const val BODY_KEY = "body"
        const val EXTRA_KEY = "extra"
        const val TYPE_KEY = "type"
    }

    @Deprecated(message = "Test only")
    override fun showTestNotification(context: Context, info: NotificationInfo) {
        showNotification(context, getLaunchIntent(context, info), info)
    }

    override fun showOrderTrackerNotification(context: Context, info: NotificationInfo) {
        showNotification(context, getLaunchIntent(context, info), info)
    }

    override fun fetchNotificationInfo(remoteMessage: RemoteMessage): Option<NotificationInfo> =
        when (val headerTuple = tupled(remoteMessage.getString(TITLE_KEY), remoteMessage.getString(BODY_KEY))) {
            is None -> None
            is Some -> {
                val (title, body) = headerTuple.t

                Some(
                    NotificationInfo(
                        OpenAction.safeGet(remoteMessage.getString(ACTION_KEY).getOrElse { "" }),
                        title,
                        body,
                        remoteMessage.getString(TYPE_KEY).map { OrderNotificationType.safeGet(it) },
                        remoteMessage.getString(BACKGROUND_KEY),
                        remoteMessage.getString(EXTRA_KEY)
                    )
                )
            }
        }

    private fun RemoteMessage.getString(key: String): Option<String> =
        this.data[key].toOption()

    private fun showNotification(context: Context, intent: Intent?, info: NotificationInfo) {
        val contentIntent =
            PendingIntent.getActivity(context, info.action.ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val chainBuilder =
            NotificationCompat.Builder(context, "delivery_notification_channel")
                .setSmallIcon(R.drawable.ic_notification_skip)
                .setContentTitle(info.title)
                .setContentText(info.body)
                .setTicker(info.body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(info.body))
                .setColor(ContextCompat.getColor(context, R.color.white))
                .setContentIntent(contentIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Tag and id both come from the action, so a new notification with the same action
        // replaces the one already shown instead of adding another.
        notificationManager.notify(info.action.name, info.action.ordinal, chainBuilder.build())
    }

    private fun getLaunchIntent(context: Context, info: NotificationInfo): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            action = Intent.ACTION_MAIN
            // CLEAR_TOP with SINGLE_TOP reuses a launcher activity that is already running instead
            // of stacking a new copy on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            addCategory(Intent.CATEGORY_LAUNCHER)

            // Extra and type are attached only when present, while the action name is always
            // attached.
            info.extra.ifPresent { putExtra(EXTRA_KEY, it) }
            info.type.ifPresent { putExtra(TYPE_KEY, it) }
            putExtra(ACTION_KEY, info.action.name)
        }
}
