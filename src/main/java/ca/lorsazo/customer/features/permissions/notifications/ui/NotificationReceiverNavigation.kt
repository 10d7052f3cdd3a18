/*
 * The two places a notification receiver can send the user: start at splash, or resume.
 */
package ca.lorsazo.customer.features.permissions.notifications.ui

sealed class NotificationReceiverNavigation {
    object StartSplash : NotificationReceiverNavigation()
    object ResumeCurrent : NotificationReceiverNavigation()
}
