/*
 * Order-update channels; each constant's name is its JSON wire value.
 */
package ca.lorsazo.customer.features.permissions.notifications.model

enum class NotificationType {
    NONE,
    NOT_SPECIFIED,
    SMS,
    MOBILE_PUSH
}
