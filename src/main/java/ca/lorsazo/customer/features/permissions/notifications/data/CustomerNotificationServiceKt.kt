/*
 * The answers a customer can give to a notification permission prompt, passed to acknowledge.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

enum class CustomerNotificationPermissionStatus {
    ACCEPT,
    DECLINE
}
