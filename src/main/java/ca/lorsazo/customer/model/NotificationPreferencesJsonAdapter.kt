/*
 * Maps NotificationPreferences to and from a flat JSON shape in which the order-updates channel
 * travels as its enum constant name. Moshi calls the annotated methods and reads or writes
 * NotificationPreferencesJson through its own adapter.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object NotificationPreferencesJsonAdapter {

    @FromJson
    fun fromJson(json: NotificationPreferencesJson): NotificationPreferences {
        return NotificationPreferences(
            receivePushMarketing = json.receivePushMarketing,
            receiveOrderUpdates = NotificationType.valueOf(json.receiveOrderUpdates)
        )
    }

    @ToJson
    fun toJson(value: NotificationPreferences): NotificationPreferencesJson {
        return NotificationPreferencesJson(
            receivePushMarketing = value.receivePushMarketing,
            receiveOrderUpdates = value.receiveOrderUpdates.name
        )
    }

    @JsonClass(generateAdapter = true)
    data class NotificationPreferencesJson(
        val receivePushMarketing: Boolean,
        val receiveOrderUpdates: String
    )

}
