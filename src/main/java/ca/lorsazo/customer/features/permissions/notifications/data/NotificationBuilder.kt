/*
 * Contract for turning a push message into optional display data and then posting that data as a
 * notification.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import android.content.Context
import arrow.core.Option
import com.google.firebase.messaging.RemoteMessage

interface NotificationBuilder {

    fun fetchNotificationInfo(remoteMessage: RemoteMessage): Option<NotificationInfo>

    fun showNotification(context: Context, info: NotificationInfo)
}
