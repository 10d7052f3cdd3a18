/*
 * Defines how push data is parsed into NotificationInfo and how that info is shown as a system
 * notification, given a Context.
 */
package ca.lorsazo.customer.services.notification

import android.content.Context
import arrow.core.Option
import com.google.firebase.messaging.RemoteMessage

interface NotificationBuilder {
    fun showTestNotification(context: Context, info: NotificationInfo)

    fun showOrderTrackerNotification(context: Context, info: NotificationInfo)

    fun fetchNotificationInfo(remoteMessage: RemoteMessage): Option<NotificationInfo>
}
