/*
 * Serializable JSON shape of notification preferences: toModel passes the marketing flag through
 * and converts the order-update type via NotificationTypeJson.toModel.
 */
package common.json

import common.model.customer.NotificationPreferences
import kotlinx.serialization.Serializable

@Serializable
data class NotificationPreferencesJson(
    val receivePushMarketing: Boolean,
    val receiveOrderUpdates: NotificationTypeJson
) {
    fun toModel() = NotificationPreferences(
        receivePushMarketing = receivePushMarketing,
        receiveOrderUpdates = receiveOrderUpdates.toModel()
    )
}
