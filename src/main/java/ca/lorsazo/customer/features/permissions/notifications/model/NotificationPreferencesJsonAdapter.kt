/*
 * Moshi adapter mapping NotificationPreferences to a flat JSON form in which the enum is carried
 * as its constant name.
 */
package ca.lorsazo.customer.features.permissions.notifications.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object NotificationPreferencesJsonAdapter {
    @FromJson
    fun fromJson(
        json: NotificationPreferencesJson,
    ): NotificationPreferences =
        with(json) {
            // valueOf is case-sensitive and throws IllegalArgumentException for an unknown name,
            // so "sms" or "EMAIL" fails the whole parse.
            NotificationPreferences(
                this.receivePushMarketing, NotificationType.valueOf(
                    this.receiveOrderUpdates
                )
            )
        }

    @ToJson
    fun toJson(
        value: NotificationPreferences,
    ): NotificationPreferencesJson =
        with(value) {
            // Writes the constant name, e.g. "MOBILE_PUSH", which valueOf reads back unchanged, so
            // a round trip keeps the value.
            NotificationPreferencesJson(
                this.receivePushMarketing,
                this.receiveOrderUpdates.name
            )
        }

    @JsonClass(generateAdapter = true)
    data class NotificationPreferencesJson(
        val receivePushMarketing: Boolean,
        val receiveOrderUpdates: String,
    )
}
