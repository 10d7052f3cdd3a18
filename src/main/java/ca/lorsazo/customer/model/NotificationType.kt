/*
 * Order-update notification channels, carried in JSON as the constant name.
 */
package ca.lorsazo.customer.model

enum class NotificationType {
    NONE,
    NOT_SPECIFIED,
    SMS,
    MOBILE_PUSH
}
