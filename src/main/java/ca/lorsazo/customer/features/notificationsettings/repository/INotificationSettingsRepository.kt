/*
 * Declares one operation for sending notification preferences, which callers may pass as null.
 */
package ca.lorsazo.customer.features.notificationsettings.repository

import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences

interface INotificationSettingsRepository {
    fun updateNotificationPreferences(notificationPreferences: NotificationPreferences?)
}
