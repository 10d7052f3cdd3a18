/*
 * Contract for the notification permission flow: recording the prompt as seen, deciding whether to
 * ask, and sending order-update preferences.
 */
package ca.lorsazo.customer.features.permissions.notifications.data.repository

import android.content.Context

import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences

interface INotificationRepository {
    fun markNotificationPermissionAsSeen()
    fun shouldRequestNotificationPermission(context: Context): Boolean
    fun updateNotificationType(preferences: NotificationPreferences)
}
