/*
 * Holds a notification's open action, title and body, plus an optional order notification type,
 * background URL and extra string.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import arrow.core.Option
import ca.lorsazo.customer.services.notification.OrderNotificationType as AppNotificationType

data class NotificationInfo(val action: OpenAction, val title: String, val body: String, val type: Option<AppNotificationType>, val backgroundUrl: Option<String>, val extra: Option<String>)
