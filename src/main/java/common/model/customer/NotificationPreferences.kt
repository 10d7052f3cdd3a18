/*
 * Pairs a push-marketing opt-in with the channel used for order updates.
 */
package common.model.customer

data class NotificationPreferences(
    val receivePushMarketing: Boolean,
    val receiveOrderUpdates: NotificationType
)
