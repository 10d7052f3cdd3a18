/*
 * Channels for order updates, including explicit NONE and NOT_SPECIFIED values.
 */
package common.model.customer

enum class NotificationType {
    NONE, NOT_SPECIFIED, SMS, MOBILE_PUSH
}
