/*
 * The two outcomes of a notification launch: start the splash screen or resume the current one.
 */
package ca.lorsazo.customer.view

sealed class NotificationReceiverNavigation {
    object StartSplash : NotificationReceiverNavigation()
    object ResumeCurrent : NotificationReceiverNavigation()
}
