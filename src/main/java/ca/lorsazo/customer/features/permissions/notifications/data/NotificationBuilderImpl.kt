/*
 * Parses the default push payload into NotificationInfo and posts it as a high-priority system
 * notification. fetchNotificationInfo reads plain string data keys. showNotification builds an
 * intent aimed at NotificationReceiverActivity that carries the action, type and extra, wraps it
 * in a PendingIntent and notifies. The action's ordinal serves as the PendingIntent request code,
 * and the notification is keyed by the action, so a newer push with the same action replaces the
 * older one while pushes with different actions coexist.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import arrow.core.Option
import arrow.instances.option.applicative.tupled
import arrow.core.getOrElse
import arrow.core.tap
import arrow.core.toOption
import ca.lorsazo.customer.activities.NotificationReceiverActivity
import ca.lorsazo.customer.services.notification.OrderNotificationType as AppNotificationType
import ca.lorsazo.customer.uikit.extensions.getSoundUri
import com.google.firebase.messaging.RemoteMessage
import com.lorretor.lorsazo_android.R

class NotificationBuilderImpl : NotificationBuilder {

    override fun fetchNotificationInfo(remoteMessage: RemoteMessage): Option<NotificationInfo> {
        // tupled gives Some only when both title and body are present; if either is missing the
        // result is None, and the receiver shows nothing.
        return tupled(
            getString(remoteMessage, TITLE_KEY),
            getString(remoteMessage, BODY_KEY)
        ).map { (title, body) ->
            val action = OpenAction.safeGet(getString(remoteMessage, ACTION_KEY).getOrElse { "" })
            val background = getString(remoteMessage, BACKGROUND_KEY)
            val extra = getString(remoteMessage, EXTRA_KEY)
            // type stays None when the key is absent; otherwise the raw string is mapped through
            // AppNotificationType.safeGet.
            val type = getString(remoteMessage, TYPE_KEY).map {
                AppNotificationType.safeGet(it)
            }
            NotificationInfo(
                action = action,
                title = title,
                body = body,
                type = type,
                backgroundUrl = background,
                extra = extra
            )
        }
    }

    override fun showNotification(context: Context, info: NotificationInfo) {
        val launchIntent = getLaunchIntent(context, info)
        showNotification(context, launchIntent, info)
    }

    /**
     * Returns null when the package manager has no launch intent for this package, and that null
     * is passed straight to PendingIntent.getActivity.
     */
    private fun getLaunchIntent(context: Context, info: NotificationInfo): Intent? {
        return context.packageManager.getLaunchIntentForPackage(
            context.packageName
        )?.apply {
            action = Intent.ACTION_MAIN
            // With CLEAR_TOP and SINGLE_TOP together, a running instance of the target activity
            // gets cleared to the top and receives the intent instead of being recreated.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            addCategory(Intent.CATEGORY_LAUNCHER)
            // The manifest's receiver saves the notification's action and restarts or resumes the app.
            setClass(context, NotificationReceiverActivity::class.java)

            info.extra.tap {
                putExtra(EXTRA_KEY, it)
            }
            info.type.tap {
                putExtra(TYPE_KEY, it.name)
            }
            // Action and type travel as enum names, so the reading side has to map these strings
            // back to the enums.
            putExtra(ACTION_KEY, info.action.name)
        }
    }

    private fun showNotification(context: Context, intent: Intent?, info: NotificationInfo) {
        // Two ORDER_TRACKER pushes share one request code, and FLAG_UPDATE_CURRENT then overwrites
        // the extras of the existing PendingIntent, so tapping either notification delivers the
        // newest extras.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            info.action.ordinal,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val mBuilder = NotificationCompat.Builder(context, "delivery_notification_channel_staging").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(info.title)
            setContentText(info.body)
            setTicker(info.body)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(true)
            setSound(context.getSoundUri(R.raw.skip_sound), AudioManager.STREAM_NOTIFICATION)
            setStyle(NotificationCompat.BigTextStyle().bigText(info.body))
            setColor(ContextCompat.getColor(context, ca.lorsazo.customer.uikit.R.color.orange))
            setContentIntent(resultPendingIntent)
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Tag and id both come from the action, so posting a second notification with the same
        // action replaces the first in the shade.
        notificationManager.notify(info.action.name, info.action.ordinal, mBuilder.build())
    }

    private fun getString(remoteMessage: RemoteMessage, key: String): Option<String> {
        // toOption turns an absent key, which the data map returns as null, into None.
        return remoteMessage.data[key].toOption()
    }

    companion object {
        /**
         * Qualifier under which the receiver injects this builder as its default.
         */
        const val DI_NAME = "defaultNotificationBuilder"
        const val TITLE_KEY = "title"
        const val BODY_KEY = "body"
        const val ACTION_KEY = "action"
        const val TYPE_KEY = "type"
        const val BACKGROUND_KEY = "backgroundUrl"
        const val EXTRA_KEY = "extra"
    }
}
