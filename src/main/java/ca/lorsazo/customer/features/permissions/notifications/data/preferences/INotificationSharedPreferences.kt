/*
 * Contract for two persisted flags: a pending notification-update check and whether the
 * notification permission prompt was seen.
 */
package ca.lorsazo.customer.features.permissions.notifications.data.preferences

interface INotificationSharedPreferences {
    fun isNotificationUpdateNeeded(): Boolean
    fun notificationUpdateNeededChecked()
    fun isPermissionNotificationSeen(): Boolean
    fun markNotificationPermissionAsSeen()
}
